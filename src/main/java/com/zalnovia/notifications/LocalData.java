/*
 * Stores the reminder on/off flag and the reminder hour and minute in SettingsManager. When
 * nothing has been saved it reads back off, 20 and 0.
 */
package com.zalnovia.notifications;

import com.zalnovia.managers.SettingsManager;

public class LocalData {
  /**
   * These strings are the stored keys; renaming one makes the saved value unreachable, so its
   * default comes back instead.
   */
  private static final String min = "min";
  private static final String hour = "hour";
  private static final String reminderStatus = "reminderStatus";

  public boolean getReminderStatus() {
    return SettingsManager.getInstance().readValue(reminderStatus, false);
  }

  public void setReminderStatus(boolean flag) {
    SettingsManager.getInstance().saveValue(reminderStatus, flag);
  }

  public int getHour() {
    return SettingsManager.getInstance().readValue(hour, 20);
  }

  public void setHour(int iHour) {
    SettingsManager.getInstance().saveValue(hour, iHour);
  }

  public int getMin() {
    return SettingsManager.getInstance().readValue(min, 0);
  }

  public void setMin(int iMin) {
    SettingsManager.getInstance().saveValue(min, iMin);
  }
}
