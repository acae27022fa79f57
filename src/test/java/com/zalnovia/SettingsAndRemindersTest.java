/*
 * Robolectric checks of settings and reminders: ConfigurationActivity switches, the
 * learning-window time pickers, the intensity cards, the intensity prompt on the main screen, the
 * learn notification posted by AlarmReceiver, and the icon alarm set when the main screen stops.
 * Each check goes through SettingsManager values, LearnIntensityManager and the alarms the shadow
 * AlarmManager records. alarmTimes reduces those alarms to sorted minutes of the day for one
 * receiver class, and pickTime drives a TimePickerDialog as a user would.
 */
package com.zalnovia;

import static com.zalnovia.AppTestSupport.idle;
import static com.zalnovia.AppTestSupport.idleFor;
import static com.zalnovia.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zalnovia.activity.ConfigurationActivity;
import com.zalnovia.activity.MainActivity;
import com.zalnovia.managers.LearnIntensityManager;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.PrepositionModel;
import com.zalnovia.notifications.AlarmReceiver;
import com.zalnovia.notifications.IconUpdateReceiver;
import com.zalnovia.notifications.NotificationScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndRemindersTest {

    private Application app;
    private SettingsManager settings;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSentences();
        app = RuntimeEnvironment.getApplication();
        settings = SettingsManager.getInstance();
    }

    /** Times of day (hour * 60 + minute) of the alarms that target the receiver. */
    private List<Integer> alarmTimes(Class<?> receiver) {
        // Keeps only alarms whose PendingIntent's saved intent targets the given receiver class,
        // and turns each trigger time into minutes since midnight in the default time zone: 12:30
        // gives 750. Sorting makes the list independent of scheduling order.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<Integer> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                times.add(at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
            }
        }
        times.sort(null);
        return times;
    }

    private static void pickTime(View timeView, int hour, int minute) {
        // Clicking the time view opens the picker; updateTime sets the time, the positive button
        // confirms it, and the looper then runs the change through.
        timeView.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void switchChangeIsStored() {
        ConfigurationActivity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        SwitchCompat sound = activity.findViewById(R.id.soundSwitch);
        // The sound switch starts on, and one click stores SOUND_ON as false straight away,
        // without leaving the screen.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(settings.readValue("SOUND_ON", true));
    }

    @Test
    public void learningWindowKeepsTwoHoursBetweenStartAndEnd() {
        ConfigurationActivity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        TextView start = activity.findViewById(R.id.learnStartTime);
        View message = activity.findViewById(R.id.learnDayIntervalValidationMessage);
        assertEquals("10:00", start.getText().toString());
        assertEquals(View.GONE, message.getVisibility());

        // Picking 19:00 is shown as 18:00, with the validation message visible, and is saved as
        // 64800 seconds. Picking 9:30 is kept as picked, hides the message and is saved as 34200.
        pickTime(start, 19, 0);
        assertEquals("18:00", start.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(18 * 3600, settings.readValue("PUSH_TIME_START", 0));

        pickTime(start, 9, 30);
        assertEquals("09:30", start.getText().toString());
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(9 * 3600 + 30 * 60, settings.readValue("PUSH_TIME_START", 0));
    }

    @Test
    public void intensityCardStoresItMovesTheMarkAndSchedulesReminders() throws Exception {
        ConfigurationActivity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.learnIntensityOffSelected).getVisibility());

        // Choosing NORMAL moves the selected mark to its card and schedules learn alarms at 12:30
        // and 17:30 (750 and 1050 minutes); choosing OFF removes every learn alarm.
        activity.findViewById(R.id.cardLearnIntensityNormal).performClick();
        assertEquals(LearnIntensity.NORMAL, LearnIntensityManager.getInstance().getAppLearnIntensity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.learnIntensityNormalSelected).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.learnIntensityOffSelected).getVisibility());
        assertEquals(List.of(12 * 60 + 30, 17 * 60 + 30), alarmTimes(AlarmReceiver.class));

        activity.findViewById(R.id.cardLearnIntensityOff).performClick();
        assertEquals(LearnIntensity.OFF, LearnIntensityManager.getInstance().getAppLearnIntensity());
        assertTrue(alarmTimes(AlarmReceiver.class).isEmpty());

        // With start and end both at 10:00 the window is empty. MEDIUM scheduling runs on its own
        // thread and join waits at most 10 s, so isAlive then shows whether it returned in time;
        // no alarm is set.
        settings.saveValue("PUSH_TIME_START", 10 * 3600);
        settings.saveValue("PUSH_TIME_END", 10 * 3600);
        LearnIntensityManager.getInstance().setAppLearnIntensity(LearnIntensity.MEDIUM);
        Thread scheduling = new Thread(() -> NotificationScheduler.setLearnNotifications(app));
        scheduling.start();
        scheduling.join(10000);
        assertFalse(scheduling.isAlive());
        assertTrue(alarmTimes(AlarmReceiver.class).isEmpty());
    }

    @Test
    public void mainScreenPromptSetsTheIntensityOrRecordsItsClosing() {
        MainActivity activity = startMain().get();
        // The prompt shows on a fresh start; its close icon hides it and records CLOSED_BY_USER.
        View prompt = activity.findViewById(R.id.learningIntensityConfigSection);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        activity.findViewById(R.id.learnIntensityCloseIcon).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("CLOSED_BY_USER", settings.readValue("LEARN_INTENSITY_WINDOW_STATE", ""));

        // Clearing the state and the start count lets the prompt show again. Picking MEDIUM there
        // records USER_SET_INTENSITY and sets one alarm at 15:00 (900), and the prompt is gone one
        // second later.
        settings.saveValue("LEARN_INTENSITY_WINDOW_STATE", "");
        settings.saveValue("START_APP_COUNT", 0);
        activity = startMain().get();
        activity.findViewById(R.id.cardLearnIntensityMedium).performClick();
        assertEquals(LearnIntensity.MEDIUM, LearnIntensityManager.getInstance().getAppLearnIntensity());
        assertEquals("USER_SET_INTENSITY", settings.readValue("LEARN_INTENSITY_WINDOW_STATE", ""));
        assertEquals(List.of(15 * 60), alarmTimes(AlarmReceiver.class));
        idleFor(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.learningIntensityConfigSection).getVisibility());
    }

    @Test
    public void alarmPostsTheLearnNotificationThatAScreenStartCancels() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver is called directly rather than through an alarm. It posts notification 100
        // on a channel with a sound; the text is the learn string formatted with 50, and the first
        // action is the learn button.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        Notification notification = shadowOf(manager).getNotification(100);
        assertNotNull(notification);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()).getSound());
        assertEquals(app.getString(R.string.notification_learn_text, 50),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.push_learn_button_text), notification.actions[0].title.toString());

        // With SOUND_ON false, the next notification's channel has no sound.
        settings.saveValue("SOUND_ON", false);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertNull(manager.getNotificationChannel(shadowOf(manager).getNotification(100).getChannelId()).getSound());

        // Starting the main screen clears every posted notification.
        startMain();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Rating every sentence 5 leaves none due, and the alarm then posts nothing.
        for (PrepositionModel sentence : AppTestSupport.resetSentences()) {
            sentence.setRating(5);
        }
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void stoppingAScreenSetsTheIconAlarmOnlyWhenTheIconIsOn() {
        // Pausing and stopping the main screen sets one icon alarm twelve hours ahead, compared to
        // the minute.
        startMain().pause().stop();
        Calendar inTwelveHours = Calendar.getInstance();
        inTwelveHours.add(Calendar.HOUR, 12);
        assertEquals(List.of(inTwelveHours.get(Calendar.HOUR_OF_DAY) * 60 + inTwelveHours.get(Calendar.MINUTE)),
                alarmTimes(IconUpdateReceiver.class));

        // With ICON_ON false, a stop leaves no icon alarm at all, not even the one the first stop
        // set.
        settings.saveValue("ICON_ON", false);
        startMain().pause().stop();
        assertTrue(alarmTimes(IconUpdateReceiver.class).isEmpty());
    }
}
