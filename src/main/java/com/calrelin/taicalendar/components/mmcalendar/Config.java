/*
 * Keeps one process-wide Config in a static field that MyanmarDate reads on each call: the
 * calendar type when converting a western date, and the language for its year texts. initDefault
 * swaps it, which affects only later conversions and texts.
 */
package com.calrelin.taicalendar.components.mmcalendar;

import com.calrelin.taicalendar.components.mmcalendar.util.ObjectBuilder;

/**
 * Process-wide defaults: the calendar type used to read western dates and the language of the
 * texts whose getter takes none.
 */
public final class Config {

    /**
     * Starts with the Builder defaults, ENGLISH calendar and ENGLISH language, so get works before
     * any initDefault.
     */
    private static Config instance = new Builder().build();

    private final CalendarType calendarType;
    private final Language language;

    private Config(Builder builder) {
        this.calendarType = builder.calendarType;
        this.language = builder.language;
    }

    public static void initDefault(Config config) {
        instance = config;
    }

    static Config get() {
        return instance;
    }

    CalendarType getCalendarType() {
        return calendarType;
    }

    Language getLanguage() {
        return language;
    }

    public static class Builder implements ObjectBuilder<Config> {
        private CalendarType calendarType = CalendarType.ENGLISH;
        private Language language = Language.ENGLISH;

        public Builder setCalendarType(CalendarType calendarType) {
            this.calendarType = calendarType;
            return this;
        }

        public Builder setLanguage(Language language) {
            this.language = language;
            return this;
        }

        @Override
        public Config build() {
            // Copies the builder's current values, so later setter calls do not change a Config
            // already built.
            return new Config(this);
        }
    }
}
