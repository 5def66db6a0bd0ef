package com.calrelin.taicalendar.components.mmcalendar;

/**
 * Languages of the calendar texts; the index is the column of {@link LanguageTranslator}'s catalogue.
 */
public enum Language {
    ENGLISH(0),
    TAI(1);

    final int index;

    Language(int index) {
        this.index = index;
    }
}
