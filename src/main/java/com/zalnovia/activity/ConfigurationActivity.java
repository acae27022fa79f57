/*
 * Lets the user edit notification settings: sound and icon switches, a daily learning window and a
 * learn intensity. Every change is written at once through SettingsManager or
 * LearnIntensityManager. Window and intensity changes also call NotificationScheduler to rebuild
 * the learn notifications. The window start and end live in one-element arrays that both time
 * picker callbacks read and write, so each pick is checked against the other bound's latest value.
 */
package com.zalnovia.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.zalnovia.LearnIntensity;
import com.zalnovia.R;
import com.zalnovia.databinding.ActivityConfigurationBinding;
import com.zalnovia.managers.FabricManager;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.notifications.NotificationScheduler;
import com.zalnovia.tools.StringTools;
import com.zalnovia.tools.TimeTools;

public class ConfigurationActivity extends BaseActivity {

    /**
     * Defaults used when nothing is stored, plus the smallest allowed gap between start and end,
     * all counted from midnight through TimeTools.
     */
    private final static int defaultLearnDayStartTotalSeconds = TimeTools.getSecondsFromMidnight(10, 0);
    private final static int defaultLearnDayEndTotalSeconds = TimeTools.getSecondsFromMidnight(20, 0);
    private final static int minLearnDayIntervalSeconds = TimeTools.getSecondsFromMidnight(2, 0);

    /**
     * Kept as a field so the validation message helper and the intensity card listener can reach
     * the views after onCreate.
     */
    private ActivityConfigurationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_configuration);
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // These are one-element arrays because anonymous classes can only capture effectively
        // final locals. The element stays mutable and is shared by both picker callbacks.
        final int[] learnDayStartTotalSeconds = {SettingsManager.getInstance().readValue("PUSH_TIME_START", defaultLearnDayStartTotalSeconds)};
        final int[] learnDayEndTotalSeconds = {SettingsManager.getInstance().readValue("PUSH_TIME_END", defaultLearnDayEndTotalSeconds)};

        // Sound notification
        binding.soundSwitch.setChecked(SettingsManager.getInstance().readValue("SOUND_ON", true));
        // The switch state is saved on every toggle, with no confirm step.
        binding.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsManager.getInstance().saveValue("SOUND_ON", isChecked);
            }
        });

        // Icon notification
        binding.iconSwitch.setChecked(SettingsManager.getInstance().readValue("ICON_ON", true));
        // Same pattern as the sound switch, stored under ICON_ON with a default of true.
        binding.iconSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsManager.getInstance().saveValue("ICON_ON", isChecked);
            }
        });

        // Learn time start
        int learnTimeStartHour = TimeTools.getTotalHoursFromSeconds(learnDayStartTotalSeconds[0]);
        int learnTimeStartMinute = TimeTools.getTotalMinutesFromSeconds(learnDayStartTotalSeconds[0]);
        // Shows the stored or default start before any pick is made.
        binding.learnStartTime.setTime(learnTimeStartHour, learnTimeStartMinute);
        // Opens a 24-hour picker seeded with the current start.
        binding.learnStartTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivityContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        learnDayStartTotalSeconds[0] = TimeTools.getSecondsFromMidnight(hour, minute);
                        // When the start comes too close to the end, the start is pulled back to
                        // the end minus the minimum and the validation text is shown. Example:
                        // with the end at 20:00, picking 19:00 gives a one-hour gap, which is
                        // under two hours, so the start becomes 18:00.
                        if (learnDayEndTotalSeconds[0] - learnDayStartTotalSeconds[0] < minLearnDayIntervalSeconds) {
                            setLearningDateDurationValidationMessageVisibility(true);

                            // start = end - min
                            learnDayStartTotalSeconds[0] = learnDayEndTotalSeconds[0] - minLearnDayIntervalSeconds;
                            // The label is redrawn from the clamped value, not from what the user
                            // picked.
                            binding.learnStartTime.setTime(TimeTools.getTotalHoursFromSeconds(learnDayStartTotalSeconds[0]), TimeTools.getTotalMinutesFromSeconds(learnDayStartTotalSeconds[0]));
                        }
                        else {
                            // A valid pick hides any message left over from an earlier rejected
                            // one.
                            setLearningDateDurationValidationMessageVisibility(false);
                            binding.learnStartTime.setTime(hour, minute);
                        }
                        // Saves the start, possibly adjusted, and then reschedules so
                        // notifications follow the new window.
                        SettingsManager.getInstance().saveValue("PUSH_TIME_START", learnDayStartTotalSeconds[0]);
                        NotificationScheduler.setLearnNotifications(view.getContext());
                    }
                }, TimeTools.getTotalHoursFromSeconds(learnDayStartTotalSeconds[0]), TimeTools.getTotalMinutesFromSeconds(learnDayStartTotalSeconds[0]), true);
                mTimePicker.setTitle("Learning Period Start");
                mTimePicker.show();
            }
        });

        // Learn time end
        int learnTimeEndHour = TimeTools.getTotalHoursFromSeconds(learnDayEndTotalSeconds[0]);
        int learnTimeEndMinute = TimeTools.getTotalMinutesFromSeconds(learnDayEndTotalSeconds[0]);
        // The end label shows the stored or default end.
        binding.learnEndTime.setTime(learnTimeEndHour, learnTimeEndMinute);
        binding.learnEndTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivityContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        learnDayEndTotalSeconds[0] = TimeTools.getSecondsFromMidnight(hour, minute);
                        // Mirrors the start check: an end too close to the start is pushed forward
                        // to the start plus the minimum. Example: with the start at 10:00, picking
                        // 11:00 makes the end 12:00.
                        if (learnDayEndTotalSeconds[0] - learnDayStartTotalSeconds[0] < minLearnDayIntervalSeconds) {
                            setLearningDateDurationValidationMessageVisibility(true);

                            // end = start + min
                            learnDayEndTotalSeconds[0] = learnDayStartTotalSeconds[0] + minLearnDayIntervalSeconds;
                            binding.learnEndTime.setTime(TimeTools.getTotalHoursFromSeconds(learnDayEndTotalSeconds[0]), TimeTools.getTotalMinutesFromSeconds(learnDayEndTotalSeconds[0]));
                        }
                        else {
                            setLearningDateDurationValidationMessageVisibility(false);
                            binding.learnEndTime.setTime(hour, minute);
                        }
                        // Saved after clamping, then notifications are rescheduled.
                        SettingsManager.getInstance().saveValue("PUSH_TIME_END", learnDayEndTotalSeconds[0]);
                        NotificationScheduler.setLearnNotifications(view.getContext());
                    }
                }, TimeTools.getTotalHoursFromSeconds(learnDayEndTotalSeconds[0]), TimeTools.getTotalMinutesFromSeconds(learnDayEndTotalSeconds[0]), true);

                mTimePicker.setTitle("Learning Period End");
                mTimePicker.show();
            }
        });

        // The info icon only explains the window in a toast and changes no setting.
        binding.aboutDailyHoursForLearningIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivityContext(), R.string.configuration_learn_day_interval_hint, Toast.LENGTH_LONG).show();
            }
        });
        // The hint states the minimum in whole hours, taken from the interval constant.
        binding.learnDayIntervalValidationMessage.setText(getString(R.string.configuration_learn_day_interval_minimum_hours_validation, TimeTools.getTotalHoursFromSeconds(minLearnDayIntervalSeconds)));

        // Learn intensity
        LearnIntensity learnIntensity = learnIntensityManager.getAppLearnIntensity();
        // The enum name is lowercased and then passed to StringTools.toCapitalCase for the label.
        binding.learnIntensity.setText(StringTools.toCapitalCase(learnIntensity.toString().toLowerCase()));
        // Only the stored intensity's check mark is made visible; the others keep their layout
        // visibility.
        switch (learnIntensity) {

            case AMBITIOUS:
                binding.learnIntensityAmbitiousSelected.setVisibility(View.VISIBLE);
                break;
            case NORMAL:
                binding.learnIntensityNormalSelected.setVisibility(View.VISIBLE);
                break;
            case MEDIUM:
                binding.learnIntensityMediumSelected.setVisibility(View.VISIBLE);
                break;
            case SLOW:
                binding.learnIntensitySlowSelected.setVisibility(View.VISIBLE);
                break;
            case OFF:
                binding.learnIntensityOffSelected.setVisibility(View.VISIBLE);
                break;
        }

        // Each card carries its own check mark and value, so one listener class serves all five
        // cards.
        binding.cardLearnIntensityAmbitious.setOnClickListener(new LearnIntensityCardOnClickListener(binding.learnIntensityAmbitiousSelected, LearnIntensity.AMBITIOUS));
        binding.cardLearnIntensityNormal.setOnClickListener(new LearnIntensityCardOnClickListener(binding.learnIntensityNormalSelected, LearnIntensity.NORMAL));
        binding.cardLearnIntensityMedium.setOnClickListener(new LearnIntensityCardOnClickListener(binding.learnIntensityMediumSelected, LearnIntensity.MEDIUM));
        binding.cardLearnIntensitySlow.setOnClickListener(new LearnIntensityCardOnClickListener(binding.learnIntensitySlowSelected, LearnIntensity.SLOW));
        binding.cardLearnIntensityOff.setOnClickListener(new LearnIntensityCardOnClickListener(binding.learnIntensityOffSelected, LearnIntensity.OFF));
    }

    /**
     * Uses GONE when hidden, so the message takes no space until a pick is rejected.
     */
    private void setLearningDateDurationValidationMessageVisibility(boolean visible) {
        binding.learnDayIntervalValidationMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the cards act like a radio group: a tap hides every check mark, shows its own, stores
     * the value and reschedules notifications.
     */
    private class LearnIntensityCardOnClickListener implements View.OnClickListener {
        private ImageView toShow;
        private LearnIntensity learnIntensity;

        public LearnIntensityCardOnClickListener(ImageView toShow, LearnIntensity learnIntensity) {
            this.toShow = toShow;
            this.learnIntensity = learnIntensity;
        }

        private void hideAllLearnIntensityCards() {
            // INVISIBLE rather than GONE keeps the cards' layout unchanged when the mark moves.
            binding.learnIntensityAmbitiousSelected.setVisibility(View.INVISIBLE);
            binding.learnIntensityNormalSelected.setVisibility(View.INVISIBLE);
            binding.learnIntensityMediumSelected.setVisibility(View.INVISIBLE);
            binding.learnIntensitySlowSelected.setVisibility(View.INVISIBLE);
            binding.learnIntensityOffSelected.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View view) {
            hideAllLearnIntensityCards();
            toShow.setVisibility(View.VISIBLE);
            // Stored before NotificationScheduler runs, so any read of the intensity during
            // rescheduling sees the new value.
            learnIntensityManager.setAppLearnIntensity(learnIntensity);
            // Reports the chosen intensity through FabricManager.
            FabricManager.sendConfigurationOfNotificationEvent(learnIntensity);
            NotificationScheduler.setLearnNotifications(view.getContext());
            // The toast uses the enum's raw toString, not the capitalized form shown in the label.
            Toast.makeText(getActivityContext(), getString(R.string.learn_intensity_changed_notification, learnIntensity.toString()),Toast.LENGTH_SHORT).show();
        }
    }
}
