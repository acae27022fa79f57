/*
 * Static helpers that each build a Bundle of parameters and pass it with an event-name resource to
 * the private log method. log resolves the name through the application instance and sends the
 * event via FirebaseAnalytics.getInstance. Event names live in string resources; parameter keys
 * are either literal strings or FirebaseAnalytics.Param constants.
 */
package com.zalnovia.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnovia.LearnIntensity;
import com.zalnovia.PrepositionsApp;
import com.zalnovia.R;

/**
 * Logs the app's analytics events through FirebaseAnalytics, one event a call.
 */
public class FabricManager {

    public static void sendLearnStartedEvent() {
        log(R.string.firebase_event_learn_started, new Bundle());
    }

    public static void sendLearnSessionDetails(int correct, int incorrect, int available) {
        Bundle bundle = new Bundle();
        bundle.putInt("correct", correct);
        bundle.putInt("incorrect", incorrect);
        bundle.putInt("available", available);
        log(R.string.firebase_event_learn_session_details, bundle);
    }

    public static void sendConfigurationOfNotificationEvent(LearnIntensity learnIntensity) {
        Bundle bundle = new Bundle();
        // Sends the enum constant's name, so renaming a LearnIntensity constant changes the logged
        // value.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, learnIntensity.name());
        log(R.string.firebase_event_notification_configured, bundle);
    }

    public static void sendGrammaticalErrorReport(int id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id));
        log(R.string.firebase_event_grammar_error_report, bundle);
    }

    private static void log(int eventNameId, Bundle bundle) {
        PrepositionsApp app = PrepositionsApp.getInstance();
        FirebaseAnalytics.getInstance(app).logEvent(app.getString(eventNameId), bundle);
    }
}
