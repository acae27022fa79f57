/*
 * Serializable record of one preposition exercise: the prompt, an example, a translation, a
 * rating, a locked flag and the time it was added. The add time is used to compute the whole hours
 * that have passed since.
 */
package com.zalnovia.model;

import java.io.Serializable;

/**
 * Instances are saved and loaded with Java serialization, and no serialVersionUID is declared.
 * Changing the fields changes the computed one, so a list saved earlier no longer reads back.
 */
public class PrepositionModel implements Serializable {

  int id;
  String q;
  String example;
  String englishTraslator;
  int rating;
  private long timeOfAdding;
  boolean locked;

  public long getTimeOfAdding() {
    return timeOfAdding;
  }

  /**
   * Takes a boxed Long, so passing null throws NullPointerException when it is unboxed.
   */
  public void setTimeOfAdding(Long timeOfAdding) {
    this.timeOfAdding = timeOfAdding;
  }

  public int getHoursPassed(long time) {
    // The division is done on longs before Math.round, so the value is already truncated:
    // 5,399,999 ms gives 1, not 2. A time of 0 gives the hours since the epoch.
    return (int) Math.round((System.currentTimeMillis() - time) / (1000 * 60 * 60));
  }

  @Override public String toString() {
    return "PrepositionModel{" +
        "id=" + id +
        ", q='" + q + '\'' +
        ", example='" + example + '\'' +
        ", englishTraslator='" + englishTraslator + '\'' +
        ", rating=" + rating +
        ", timeOfAdding=" + timeOfAdding +
        ", locked=" + locked +
        '}';
  }

  public int getId() {
    return id;
  }

  public String getQ() {
    return q;
  }

  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public void setQ(String q) {
    this.q = q;
  }

  public String getExample() {
    return example;
  }

  public void setExample(String example) {
    this.example = example;
  }

  public String getEnglishTraslator() {
    return englishTraslator;
  }

  public void setEnglishTraslator(String englishTraslator) {
    this.englishTraslator = englishTraslator;
  }

  public void setId(int id) {
    this.id = id;
  }
}
