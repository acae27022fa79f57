/*
 * Five constants; ordinal() and values() follow the declared order, AMBITIOUS first, OFF last.
 */
package com.zalnovia;

public enum LearnIntensity {
    AMBITIOUS,
    NORMAL,
    MEDIUM,
    SLOW,
    OFF;
}
