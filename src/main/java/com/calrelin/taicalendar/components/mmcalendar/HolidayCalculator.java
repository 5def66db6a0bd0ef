package com.calrelin.taicalendar.components.mmcalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Public holidays of Myanmar, as the served myanmar-calendar library counts them.
 */
public final class HolidayCalculator {

    private HolidayCalculator() {
    }

    public static boolean isHoliday(MyanmarDate myanmarDate) {
        return mmcalendar.HolidayCalculator.isHoliday(myanmarDate.date);
    }

    /**
     * @return the names of the day's holidays in the language; empty on other days
     */
    public static List<String> getHoliday(MyanmarDate myanmarDate, Language language) {
        List<String> holidays = new ArrayList<>();
        for (String holiday : mmcalendar.HolidayCalculator.getHoliday(myanmarDate.date)) {
            holidays.add(LanguageTranslator.translateSentence(holiday, Language.ENGLISH, language));
        }
        return holidays;
    }
}
