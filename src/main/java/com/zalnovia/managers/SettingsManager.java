/*
 * Lazy singleton over one private SharedPreferences file, opened by setContext under a name taken
 * from Constants. The typed read overloads return the stored value or the given default. Each
 * typed save overload starts an edit, puts one key and applies it.
 */
package com.zalnovia.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnovia.Constants;

/**
 * App-wide settings over one SharedPreferences file; setContext must run before any read or write.
 */
public class SettingsManager {
    private static SettingsManager instance;
    /**
     * Null until setContext runs, so any read or save before that throws NullPointerException.
     */
    private SharedPreferences preferences;

    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        preferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_USER_APP_RATING_NAME, Context.MODE_PRIVATE);
    }

    public boolean readValue(String key, boolean defaultValue) {
        // getBoolean throws ClassCastException when the key holds another type, for example an int
        // saved under the same key.
        return preferences.getBoolean(key, defaultValue);
    }

    public int readValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String readValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveValue(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveValue(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void saveValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
