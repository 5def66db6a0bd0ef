package com.calrelin.taicalendar.components.mmcalendar;

/**
 * Calendar used to read a western date: ENGLISH is Julian before 14 Sep 1752 and Gregorian after.
 */
public enum CalendarType {
    ENGLISH;

    mmcalendar.CalendarType toLibrary() {
        return mmcalendar.CalendarType.valueOf(name());
    }
}
