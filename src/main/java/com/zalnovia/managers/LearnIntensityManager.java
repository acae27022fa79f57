/*
 * Lazy singleton that stores the learn intensity as its enum name in settings and reads it back
 * with valueOf.
 */
package com.zalnovia.managers;

import com.zalnovia.Constants;
import com.zalnovia.LearnIntensity;

/**
 * Keeps the chosen learn intensity in settings; OFF while nothing is stored.
 */
public class LearnIntensityManager {
    private static LearnIntensityManager instance;

    public static LearnIntensityManager getInstance() {
        if (instance == null) {
            instance = new LearnIntensityManager();
        }
        return instance;
    }

    public LearnIntensity getAppLearnIntensity() {
        // valueOf throws IllegalArgumentException if the stored text matches no constant, for
        // example after a constant is renamed.
        return LearnIntensity.valueOf(SettingsManager.getInstance()
                .readValue(Constants.SHARED_PREFERENCES_LEARN_INTENSITY_MODE, LearnIntensity.OFF.name()));
    }

    public void setAppLearnIntensity(LearnIntensity learnIntensity) {
        SettingsManager.getInstance().saveValue(Constants.SHARED_PREFERENCES_LEARN_INTENSITY_MODE, learnIntensity.name());
    }
}
