/*
 * Application class that keeps a static reference to itself for getInstance and hands its context
 * to SettingsManager at startup. Its activity lifecycle callbacks cancel notification 100 when an
 * activity starts. When an activity stops, they call NotificationScheduler.setUpdateIcon and clear
 * the launcher badge.
 */
package com.zalnovia;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zalnovia.managers.SettingsManager;
import com.zalnovia.notifications.LocalData;
import com.zalnovia.notifications.NotificationScheduler;

import java.util.Calendar;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PrepositionsApp extends Application implements Application.ActivityLifecycleCallbacks
{

    private static final String TAG = "PrepositionsApp" ;
    private static PrepositionsApp singleton;



    public static PrepositionsApp getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        singleton = this;
        SettingsManager.getInstance().setContext(this);

       Log.d(TAG, "application  created");



    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "activity  started");
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // 100 is the id NotificationScheduler.showNotification posts with, cancelled whenever an
        // activity comes to the foreground.
        notificationManager.cancel(100);

    }

    @Override
    public void onActivityStopped(Activity activity) {
        LocalData data = new LocalData();
        Calendar calendar = Calendar.getInstance();
        // Time twelve hours from now; at 21:30, for example, the hour and minute stored are 9 and
        // 30.
        calendar.add(Calendar.HOUR, 12);
        data.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        data.setMin(calendar.get(Calendar.MINUTE));
        NotificationScheduler.setUpdateIcon(activity);
        // A count of 0 clears the badge on the launcher icon.
        ShortcutBadger.applyCount(activity, 0);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "activity  paused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "activity  resumed");


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


}
