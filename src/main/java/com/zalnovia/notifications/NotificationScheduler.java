/*
 * Schedules and cancels repeating alarms that broadcast to receiver classes, and builds the
 * learning notification those alarms lead to. setLearnNotifications reads the chosen intensity and
 * the saved push window, splits the window into evenly spaced times and hands them to
 * setLearningNotificationTimes. That method clears the old alarms and calls setReminder once per
 * time, with request codes counting up from 0. setUpdateIcon does the same for a single
 * half-hourly alarm at the LocalData time. Alarms are matched by receiver class plus request code,
 * so cancelReminder must be given the same pair that setReminder used.
 */
package com.zalnovia.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.zalnovia.Constants;
import com.zalnovia.LearnIntensity;
import com.zalnovia.R;
import com.zalnovia.activity.MainActivity;
import com.zalnovia.managers.LearnIntensityManager;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.tools.TimeTools;

import java.util.Calendar;

public class NotificationScheduler {

  public static final String TAG = "NotificationScheduler";
  /**
   * Number of learning alarm request codes that cancelAllLearningReminders clears, ids 0 to 2.
   */
  public static final int MAX_INTENSIVITY = 3;

  /**
   * Default push window bounds, in seconds from midnight, used when PUSH_TIME_START or
   * PUSH_TIME_END has not been saved.
   */
  private static final int defaultLearnDayStartTotalSeconds = TimeTools.getSecondsFromMidnight(10,00);
  private static final int defaultLearnDayEndTotalSeconds = TimeTools.getSecondsFromMidnight(20,00);

  /**
   * Enables the receiver component, then registers an inexact repeating RTC_WAKEUP alarm that
   * first fires at the next hour:min. The interval is in milliseconds, and alarmId is the request
   * code that identifies the alarm.
   */
  public static void setReminder(Context context, Class<?> cls, int hour, int min, int alarmId, long interval) {
    Calendar calendar = Calendar.getInstance();
    Calendar setcalendar = Calendar.getInstance();
    setcalendar.set(Calendar.HOUR_OF_DAY, hour);
    setcalendar.set(Calendar.MINUTE, min);
    setcalendar.set(Calendar.SECOND, 0);
    Log.d(TAG, "Notification  set  to " + hour + ":" + min);


    // A time already past today moves to tomorrow: 08:00 set at 09:30 first fires the next
    // morning.
    if (setcalendar.before(calendar)) setcalendar.add(Calendar.DATE, 1);

    ComponentName receiver = new ComponentName(context, cls);
    PackageManager pm = context.getPackageManager();
    // This must run after any cancelReminder on the same class, since that disables the component
    // and a disabled receiver gets no broadcasts.
    pm.setComponentEnabledSetting(receiver,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP);
    Intent intent = new Intent(context, cls);
    // FLAG_UPDATE_CURRENT with the same class and alarmId reuses the existing PendingIntent, so
    // the new alarm replaces the old one instead of adding a second.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE
            | PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis(),
        interval, pendingIntent);
  }

  public static void setUpdateIcon(Context context) {
    // Cancelling first removes the earlier icon alarm whether or not the icon setting is on.
    NotificationScheduler.cancelReminder(context, IconUpdateReceiver.class, Constants.DAILY_REMINDER_REQUEST_CODE);
    boolean iconStatus = SettingsManager.getInstance().readValue("ICON_ON", true);
    if (iconStatus) {

      LocalData data = new LocalData();

      // Repeats every 30 minutes (1,800,000 ms), starting from the saved LocalData hour and
      // minute.
      NotificationScheduler.setReminder(context, IconUpdateReceiver.class, data.getHour(),
          data.getMin(), Constants.DAILY_REMINDER_REQUEST_CODE, 30 * 60 * 1000);
    }
  }

  public static void setLearnNotifications(Context context) {

    LearnIntensity appIntensity = LearnIntensityManager.getInstance().getAppLearnIntensity();

    int[] endTime =
        new int[]{SettingsManager.getInstance().readValue("PUSH_TIME_END", defaultLearnDayEndTotalSeconds)};
    int[] startTime =
        new int[]{SettingsManager.getInstance().readValue("PUSH_TIME_START", defaultLearnDayStartTotalSeconds)};

    int endHour = TimeTools.getTotalHoursFromSeconds(endTime[0]);
    int endMinute = TimeTools.getTotalMinutesFromSeconds(endTime[0]);
    int startHour = TimeTools.getTotalHoursFromSeconds(startTime[0]);
    int startMinute = TimeTools.getTotalMinutesFromSeconds(startTime[0]);
    double notificationDelimiter;
    int dayInMills = 86400000;

    Log.d(TAG, appIntensity.name());

    // OFF only cancels. Every other case turns the window into minutes from midnight and divides
    // its length by the number of daily alarms: 1, 1, 2 or 3.
    switch (appIntensity) {
      case OFF:

        cancelAllLearningReminders(context);

        break;
      case SLOW:

        // The integer division happens before the cast to double, so the step is in whole minutes.
        // With a 600 to 1200 minute window the step is 600, so one alarm fires at 15:00 and
        // repeats every three days.
        notificationDelimiter = ((endHour * 60 + endMinute) - (startHour * 60 + startMinute)) / 1;
        Log.d(TAG, startHour + " " + endHour + " " + notificationDelimiter);
        setLearningNotificationTimes(context, startHour * 60 + startMinute,
            endHour * 60 + endMinute, (int) notificationDelimiter, 3 * dayInMills);
        break;
      case MEDIUM:

        notificationDelimiter = ((endHour * 60 + endMinute) - (startHour * 60 + startMinute)) / 1;
        Log.d(TAG, startHour + " " + endHour + " " + notificationDelimiter);
        // The same single alarm as SLOW, but it repeats every day.
        setLearningNotificationTimes(context, startHour * 60 + startMinute,
            endHour * 60 + endMinute, (int) notificationDelimiter, dayInMills);
        break;
      case NORMAL:
        // For a 600 to 1200 minute window the step is 300, giving alarms at 12:30 and 17:30.
        notificationDelimiter = ((endHour * 60 + endMinute) - (startHour * 60 + startMinute)) / 2;
        Log.d(TAG, startHour + " " + endHour + " " + notificationDelimiter);
        setLearningNotificationTimes(context, startHour * 60 + startMinute,
            endHour * 60 + endMinute, (int) notificationDelimiter, dayInMills);
        break;
      case AMBITIOUS:
        // For a 600 to 1200 minute window the step is 200, giving alarms at 11:40, 15:00 and
        // 18:20.
        notificationDelimiter = ((endHour * 60 + endMinute) - (startHour * 60 + startMinute)) / 3;
        Log.d(TAG, endHour + " " + startHour + " " + notificationDelimiter);
        setLearningNotificationTimes(context, startHour * 60 + startMinute,
            endHour * 60 + endMinute, (int) notificationDelimiter, dayInMills);
        break;
    }
  }

  /**
   * startTime and endTime are minutes from midnight; a delimiter of zero or less schedules no
   * alarms.
   */
  public static void setLearningNotificationTimes(Context context, int startTime, int endTime,
      int delimiter, long interval) {

    // Clearing ids 0 to 2 first means a lower intensity does not leave the extra alarms of a
    // higher one running.
    cancelAllLearningReminders(context);

    // Times are in minutes from midnight; the first alarm sits half a step after the start.
    int start = startTime + delimiter / 2;
    int alarmCount = 0;

    // The delimiter check also stops the loop from running forever, since a zero step would never
    // advance start.
    while (start <= endTime && delimiter > 0) {
      int hour = start / 60;
      int min = start % 60;

      Log.d(TAG, String.format("%02d:%02d", hour, min));

      // alarmCount becomes the request code, so these alarms take ids 0, 1, 2 upward, which are
      // the ids cancelAllLearningReminders clears.
      NotificationScheduler.setReminder(context, AlarmReceiver.class, hour, min, alarmCount,
          interval);

      start += delimiter;
      alarmCount++;
    }
  }

  /**
   * Disables the receiver component, which stops broadcasts for every alarm of that class and not
   * just this id, then cancels the matching alarm and PendingIntent. The intent class and request
   * code must equal those given to setReminder for the match to work.
   */
  public static void cancelReminder(Context context, Class<?> cls, int alarmID) {

    ComponentName receiver = new ComponentName(context, cls);
    PackageManager pm = context.getPackageManager();

    pm.setComponentEnabledSetting(receiver,
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);

    Intent intent = new Intent(context, cls);
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, alarmID, intent, PendingIntent.FLAG_IMMUTABLE
            | PendingIntent.FLAG_UPDATE_CURRENT);

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pendingIntent);
    pendingIntent.cancel();
  }

  public static void cancelAllLearningReminders(Context context) {
    for (int i = 0; i < MAX_INTENSIVITY; i++) {
      cancelReminder(context, AlarmReceiver.class, i);
    }
  }

  /**
   * Posts one notification with a title and content. Tapping it opens cls over its parent back
   * stack, and a learn button opens MainActivity; the sound follows the SOUND_ON setting.
   */
  public static void showNotification(Context context, Class<?> cls, String title, String content) {
    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    // A fixed id, so each new notification replaces the one still shown; PrepositionsApp cancels
    // the same id when a screen comes to the front.
    int notificationID = 100;
    Intent notificationIntent = new Intent(context, cls);
    notificationIntent.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // addParentStack builds the back stack from the parent activity declared for cls, so pressing
    // Back from the opened screen goes to that parent.
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    stackBuilder.addParentStack(cls);
    stackBuilder.addNextIntent(notificationIntent);

    PendingIntent contentIntent = stackBuilder.getPendingIntent(Constants.DAILY_REMINDER_REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE
        | PendingIntent.FLAG_UPDATE_CURRENT);

    Notification notification;

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    NotificationCompat.Builder builder;

    boolean isSoundOn = SettingsManager.getInstance().readValue("SOUND_ON", true);
    // From Android O the channel decides the sound, so silent notifications have a channel of
    // their own.
    String NOTIFICATION_CHANNEL_ID = isSoundOn ? "notify_001" : "notify_001_silent";

    String prepositionLearnButtonText = context.getString(R.string.push_learn_button_text);

    Intent learnIntent = new Intent(context, MainActivity.class);
    PendingIntent learnPendingIntent = PendingIntent.getActivity(context, 1, learnIntent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

    NotificationCompat.Action action = new NotificationCompat.Action.Builder(
        R.drawable.ic_school_black_24dp, prepositionLearnButtonText, learnPendingIntent).build();

    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
    bigTextStyle.bigText(content);
    bigTextStyle.setBigContentTitle(title);
    bigTextStyle.setSummaryText(content);

    builder = new NotificationCompat.Builder(context.getApplicationContext(),
        NOTIFICATION_CHANNEL_ID);
    if (!isSoundOn) {
      alarmSound = null;
    }

    // Priority only takes effect before Android O; from O on, the channel importance set below
    // governs.
    builder.setSound(alarmSound) //
        .setContentIntent(contentIntent) //
        .setSmallIcon(R.drawable.ic_school_black_24dp) //
        .setContentTitle(title) //
        .setContentText(content) //
        .setPriority(Notification.PRIORITY_MAX)//
        .setStyle(bigTextStyle)//
        .setAutoCancel(true)//
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
        .addAction(action);

    notification = builder.build();

    // From Android O the channel must exist before notify is called; the silent channel is created
    // with no sound.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel notificationChannel = new NotificationChannel(
          NOTIFICATION_CHANNEL_ID, "Channel human readable title", importance);
      if (alarmSound == null) {
        notificationChannel.setSound(null, null);
      }
      notificationManager.createNotificationChannel(notificationChannel);
    }
    notificationManager.notify(notificationID, notification);
  }
}
