/*
 * When an alarm broadcast arrives, counts the sentences due now and returns if there are none.
 * Otherwise it posts a notification with MainActivity as its target and a text formatted with that
 * count.
 */
package com.zalnovia.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.R;
import com.zalnovia.activity.MainActivity;
import com.zalnovia.repository.PrepositionsConfig;

/**
 * Fired by the learn alarms; posts the learn notification when sentences are due.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int due = PrepositionsConfig.getInstance().getAvailablePrepositions(context).size();
        if (due == 0) {
            return;
        }
        NotificationScheduler.showNotification(context, MainActivity.class,
                context.getString(R.string.notification_learn_title),
                context.getString(R.string.notification_learn_text, due));
    }
}
