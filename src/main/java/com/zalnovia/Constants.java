/*
 * Holds string keys and int limits as compile-time constants; no code here reads or writes them,
 * so what each one means is fixed by the code that uses it.
 */
package com.zalnovia;

/**
 * Static final strings and primitives are inlined into callers at compile time, so changing a
 * value here needs every caller rebuilt.
 */
public class Constants {
    /**
     * Unlike the short keys that follow, this value is a package-style name.
     */
    public static final String SHARED_PREFERENCES_USER_APP_RATING_NAME = "com.zalnovia.ratethisapp";
    public static final String SHARED_PREFERENCES_RATE_WINDOW_OPEN_COUNT = "RateWindowOpened";

    public static final String SHARED_PREFERENCES_RATE_APP_RATE = "Rate";
    public static final String SHARED_PREFERENCES_RATE_APP_IS_RATED = "IsRated";
    public static final String SHARED_PREFERENCES_RATE_APP_RATE_TIME = "Time";

    public static final String SHARED_PREFERENCES_DIALOG_SHOWN_THIS_DAY = "DIALOG_SHOWN_THIS_DAY";
    public static final String SHARED_PREFERENCES_DATE_OF_LAST_LAUNCH = "DATE_OF_LAST_LAUNCH";

    /**
     * A fixed int, unlike the string keys around it; its value has to stay stable wherever it is
     * compared.
     */
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;

    public static final String ICON_ON = "ICON_ON";

    /**
     * With MIN_RATING at 0 and MAX_RATING at 5, the range covers six whole values if both ends are
     * allowed.
     */
    public static final int MAX_RATING = 5;
    public static final int MIN_RATING = 0;


    /**
     * A plain count rather than a key, so it is an int like the rating bounds.
     */
    public static final int FREE_PREPOSITIONS_COUNT = 50;


    public static final String SHARED_PREFERENCES_SHOW_PREMIUM_BANNER = "SHOW_PREMIUM_BANNER";

    public static final String SOUND_ON = "SOUND_ON";
    public static final String SHARED_PREFERENCES_PUSH_TIME_START = "PUSH_TIME_START";
    public static final String SHARED_PREFERENCES_PUSH_TIME_END = "PUSH_TIME_END";

    public static final String SHARED_PREFERENCES_PREMIUM = "IS_PREMIUM";

    public static final String SHARED_PREFERENCES_START_APP_COUNT = "START_APP_COUNT";

    public static final String SHARED_PREFERENCES_LIKE_ME_NOTIFICATION_STATE = "LIKE_ME_NOTIFICATION_STATE";

    public static final String SHARED_PREFERENCES_START_LEARNING_COUNT = "START_LEARNING_COUNT";

    public static final String SHARED_PREFERENCES_LEARN_INTENSITY_WINDOW_STATE = "LEARN_INTENSITY_WINDOW_STATE";
    public static final String SHARED_PREFERENCES_LEARN_INTENSITY_MODE = "LEARN_INTENSITY_MODE";
}
