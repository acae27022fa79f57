/*
 * Names the three ways a learning-intensity window can end for the user.
 */
package com.zalnovia.model;

public enum LeaningIntensityWindowState {
  NO_USER_ACTION_IN_WINDOW,
  CLOSED_BY_USER,
  USER_SET_INTENSITY
}
