/*
 * Records each app start in settings. When the stored last-launch date differs from today, it
 * stores today and resets the shown-this-day dialog flag. It then raises the start counter by one.
 */
package com.zalnovia.managers;

import com.zalnovia.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts app starts; the first start of a new day lets the rating dialog show again.
 */
public class AppStartManager {

    public static void addAppStartEvent() {
        SettingsManager settings = SettingsManager.getInstance();
        // A fixed yyyy-MM-dd text, so comparing strings compares calendar days; Locale.US keeps
        // the digits ASCII.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(settings.readValue(Constants.SHARED_PREFERENCES_DATE_OF_LAST_LAUNCH, ""))) {
            settings.saveValue(Constants.SHARED_PREFERENCES_DATE_OF_LAST_LAUNCH, today);
            settings.saveValue(Constants.SHARED_PREFERENCES_DIALOG_SHOWN_THIS_DAY, false);
        }
        settings.saveValue(Constants.SHARED_PREFERENCES_START_APP_COUNT, getAppOpenCount() + 1);
    }

    public static int getAppOpenCount() {
        return SettingsManager.getInstance().readValue(Constants.SHARED_PREFERENCES_START_APP_COUNT, 0);
    }
}
