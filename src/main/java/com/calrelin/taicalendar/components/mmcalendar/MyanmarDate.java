package com.calrelin.taicalendar.components.mmcalendar;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

/**
 * A day of the Myanmar calendar. The arithmetic is the served myanmar-calendar library's; the
 * texts come from {@link LanguageTranslator}.
 */
public class MyanmarDate {

    /**
     * Beginning of the Gregorian calendar in the English calendar, as a Julian day number.
     */
    private static final double GREGORIAN_START = 2361222;

    /**
     * Julian day number of 1970-01-01.
     */
    private static final long EPOCH_JULIAN_DAY = 2440588;

    /**
     * English month names by month number: First Waso=0, Tagu=1, ..., Tabaung=12.
     */
    private static final String[] MONTHS = {"Waso", "Tagu", "Kason", "Nayon", "Waso", "Wagaung",
            "Tawthalin", "Thadingyut", "Tazaungmon", "Nadaw", "Pyatho", "Tabodwe", "Tabaung"};

    private static final String[] MOON_PHASES = {"Waxing", "Full Moon", "Waning", "New Moon"};

    /**
     * English week days by week day number: Saturday=0, Sunday=1, ..., Friday=6.
     */
    private static final String[] WEEK_DAYS = {"Saturday", "Sunday", "Monday", "Tuesday",
            "Wednesday", "Thursday", "Friday"};

    final mmcalendar.MyanmarDate date;

    private MyanmarDate(mmcalendar.MyanmarDate date) {
        this.date = date;
    }

    /**
     * @param year  western year
     * @param month western month, January=1
     * @param day   western day of month
     */
    public static MyanmarDate of(int year, int month, int day) {
        return new MyanmarDate(mmcalendar.MyanmarDateConverter.convert(year, month, day,
                Config.get().getCalendarType().toLibrary(), GREGORIAN_START));
    }

    /**
     * @param year     Myanmar year
     * @param month    Myanmar month: First Waso=0, Tagu=1, ..., Tabaung=12, Late Tagu=13, Late Kason=14
     * @param monthDay day of the month, 1 to 30
     */
    public static MyanmarDate create(int year, int month, int monthDay) {
        return new MyanmarDate(mmcalendar.MyanmarDateConverter.convert(
                mmcalendar.MyanmarDateKernel.m2j(year, month, monthDay)));
    }

    public int getYearValue() {
        return date.getYearInt();
    }

    /**
     * @return the Myanmar year in the default language
     */
    public String getYear() {
        return LanguageTranslator.translate(getYearValue(), Config.get().getLanguage());
    }

    /**
     * @return the Sasana (Buddhist era) year, Myanmar year + 1182, in the default language
     */
    public String getBuddhistEra() {
        return LanguageTranslator.translate(getYearValue() + 1182, Config.get().getLanguage());
    }

    /**
     * @return First Waso=0, Tagu=1, ..., Tabaung=12; the late Tagu and Kason at the end of a year
     * are 1 and 2 with month type 1
     */
    public int getMonth() {
        return date.getMonth();
    }

    /**
     * @return 1 for the late (hnaung) months at the end of a year, 0 otherwise
     */
    public int getMonthType() {
        return date.getMonthType();
    }

    /**
     * @return 1 to 30
     */
    public int getDayOfMonth() {
        return date.getMonthDay();
    }

    /**
     * @return 0=waxing, 1=full moon, 2=waning, 3=new moon
     */
    public int getMoonPhaseValue() {
        return date.getMoonPhraseInt();
    }

    public String getMonthName(Language language) {
        int month = getMonth();
        if (month == 0) {
            return LanguageTranslator.translate("First", language) + " " + LanguageTranslator.translate("Waso", language);
        }
        if (month == 4 && date.getYearType() > 0) {
            return LanguageTranslator.translate("Second", language) + " " + LanguageTranslator.translate("Waso", language);
        }
        String name = MONTHS[month];
        if (getMonthType() > 0) {
            name = "Late " + name;
        }
        return LanguageTranslator.translate(name, language);
    }

    public String getWeekDay(Language language) {
        return LanguageTranslator.translate(WEEK_DAYS[date.getWeekDayInt()], language);
    }

    /**
     * Formats the date: M month, p moon phase, f day of the half month (none on the full and
     * new moon), r "Yat", E week day, n "Nay"; any other character stands as it is.
     */
    public String format(String pattern, Language language) {
        StringBuilder result = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'M':
                    result.append(getMonthName(language));
                    break;
                case 'p':
                    result.append(LanguageTranslator.translate(MOON_PHASES[getMoonPhaseValue()], language));
                    break;
                case 'f':
                    if (getMoonPhaseValue() % 2 == 0) {
                        result.append(LanguageTranslator.translate(date.getFortnightDayInt(), language));
                    }
                    break;
                case 'r':
                    result.append(LanguageTranslator.translate("Yat", language));
                    break;
                case 'E':
                    result.append(getWeekDay(language));
                    break;
                case 'n':
                    result.append(LanguageTranslator.translate("Nay", language));
                    break;
                default:
                    result.append(c);
                    break;
            }
        }
        return result.toString();
    }

    /**
     * @return the western date, in the given zone, of noon of this day in Myanmar
     */
    public LocalDate toLocalDate(ZoneId zoneId) {
        long julianDay = Math.round(date.getJulianDayNumber());
        return LocalDate.ofEpochDay(julianDay - EPOCH_JULIAN_DAY)
                .atTime(LocalTime.NOON)
                .atZone(Constants.MYANMAR_ZONE_ID)
                .withZoneSameInstant(zoneId)
                .toLocalDate();
    }
}
