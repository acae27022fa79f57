/*
 * Carries one user rating as public fields: the device id, the rating value, the date, the
 * feedback text and how many times the rating window was opened.
 */
package com.zalnovia.model;

public class UserRating {
  public String rating, date, deviceId, feedback;
  public int windowOpenCount;

  public UserRating(String deviceId, String date, String feedback) {
  }

  public UserRating(String deviceId, String rating, int windowOpenCount, String date, String feedback) {
    this.rating = rating;
    this.date = date;
    this.deviceId = deviceId;
    this.windowOpenCount = windowOpenCount;
    this.feedback = feedback;
  }
}
