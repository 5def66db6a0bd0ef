/*
 * Pins the text the calendar helpers produce for fixed 2024 dates. It covers month names, moon
 * phases and holidays from MyanmarDate and HolidayCalculator, and the Tai strings from Helper,
 * compared with the escaped words declared at the top. The dates cover a full-moon holiday, the
 * Shan new year in Nadaw, a 30-day and a 29-day month, and MyanmarDate.format with its pattern
 * letters. Expected strings are exact, spaces included, so any change to separators in Helper
 * shows up here.
 */
package com.calrelin.taicalendar.utils

import com.calrelin.taicalendar.components.mmcalendar.HolidayCalculator
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

// Tai words of the calendar catalogue.
private const val KASON = "\u1081\u1030\u1075\u103a\u1038"
private const val NADAW = "\u1078\u1035\u1004\u103a"
private const val PYATHO = "\u1075\u1019\u103a"
private const val FULL_MOON = "\u101c\u102d\u1030\u107c\u103a\u1019\u1030\u107c\u103a\u1038"
private const val NEW_MOON = "\u101c\u102d\u1030\u107c\u103a\u101c\u1015\u103a\u1038"
private const val WAXING = "\u101c\u102d\u1030\u107c\u103a\u1019\u1082\u103a\u1087"
private const val DAY = "\u101d\u107c\u103a\u1038"
private const val SUNDAY = "\u101d\u107c\u103a\u1038\u1022\u1083\u1038\u1010\u102d\u1010\u103a\u1089"
private const val BUDDHA_DAY = "\u1015\u102f\u1010\u103a\u1089\u1011 \u101d\u107c\u103a\u1038"
private const val PYATHADA = "\u101d\u107c\u103a\u1038\u1015\u103b\u1062\u1010\u103a\u1088"

class TaiCalendarTextTest {

    @Test
    fun fullMoonOfKason1386IsBuddhaDay() {
        val date = MyanmarDate.of(2024, 5, 22)
        assertEquals("Kason", date.getMonthName(Language.ENGLISH))
        assertEquals(1, date.moonPhaseValue)
        assertTrue(HolidayCalculator.isHoliday(date))
        assertEquals(listOf(BUDDHA_DAY), HolidayCalculator.getHoliday(date, Language.TAI))
        // The next day is no holiday, so the holiday belongs to the exact date.
        assertFalse(HolidayCalculator.isHoliday(MyanmarDate.of(2024, 5, 23)))

        // No day number on the full moon, so two spaces before the "Yat" word.
        assertEquals("$KASON $FULL_MOON  $DAY", Helper.getCurrentDateInTai(LocalDate.of(2024, 5, 22)))
        val calendar = Helper.getTaiCalendar(LocalDate.of(2024, 5, 22))
        // The calendar line for 22 May 2024 must contain 2568, 1386 and 2118, each with a space on
        // both sides; the whole string is the failure message.
        assertTrue(calendar, calendar.contains(" 2568 ") && calendar.contains(" 1386 ") && calendar.contains(" 2118 "))
        // It must end with KASON, one more escaped word and two spaces.
        assertTrue(calendar, calendar.endsWith("$KASON \u1019\u1030\u107c\u103a\u1038  "))

        val details = Helper.convertWesternToTaiDateDetails("22/5/2024")
        // The details text puts ": " before each year number.
        assertTrue(details, details.contains(": 2568 ") && details.contains(": 1386 ") && details.contains(PYATHADA))
    }

    @Test
    fun shanNewYearOnTheFirstWaxingOfNadaw() {
        // The Shan year turns between 30 November and 1 December 2024, from 2118 to 2119.
        assertEquals("2118", Helper.getShanYear(MyanmarDate.of(2024, 11, 30)))
        assertEquals("2119", Helper.getShanYear(MyanmarDate.of(2024, 12, 1)))
        // The late Tagu at the end of Myanmar year 1385 still counts in the Shan year begun in Nadaw.
        assertEquals("2118", Helper.getShanYear(MyanmarDate.of(2024, 4, 13)))

        // Only what follows the first occurrence of the escaped marker is compared, so the text
        // before it is not checked.
        assertEquals(
            " 2119 \u107c\u102e\u1088\u104a \u101c\u102d\u1030\u107c\u103a$NADAW \u1019\u1082\u103a\u1087 1 $DAY $SUNDAY",
            Helper.convertWesternToTaiDate("1/12/2024").substringAfter("\u1010\u1086\u1038")
        )
        // formatMyanmarDate leaves the year out: month, phase, the day number 1, then DAY.
        assertEquals("$NADAW $WAXING 1 $DAY", Helper.formatMyanmarDate(LocalDate.of(2024, 12, 1)))
    }

    @Test
    fun monthsOfThirtyAndOfTwentyNineDays() {
        // Kason 1386 has a 30th day, its new moon; Nadaw 1386 ends on its 29th.
        assertEquals(30, MyanmarDate.of(2024, 6, 6).dayOfMonth)
        // On the new moon, as on the full moon, no day number is written, hence the two spaces.
        assertEquals("$KASON $NEW_MOON  $DAY", Helper.getCurrentDateInTai(LocalDate.of(2024, 6, 6)))
        assertEquals(29, MyanmarDate.of(2024, 12, 29).dayOfMonth)
        assertEquals(3, MyanmarDate.of(2024, 12, 29).moonPhaseValue)
        // 30 December is the day after Nadaw's 29th, so the next month begins there, at waxing day
        // 1.
        assertEquals("$PYATHO $WAXING 1 $DAY", Helper.getCurrentDateInTai(LocalDate.of(2024, 12, 30)))
    }

    @Test
    fun patternLettersAndOtherCharacters() {
        val date = MyanmarDate.of(2024, 12, 1)
        // The letters M, p, f and E are expanded, while spaces, the hyphen and X pass through
        // unchanged, e.g. "E-X" gives "Sunday-X".
        assertEquals("Nadaw Waxing 1 Sunday-X", date.format("M p f E-X", Language.ENGLISH))
        assertEquals("${NADAW}X", date.format("MX", Language.TAI))
        // Converting back with MYANMAR_ZONE_ID must give the Gregorian date the object was built
        // from.
        assertEquals(LocalDate.of(2024, 12, 1), date.toLocalDate(com.calrelin.taicalendar.components.mmcalendar.Constants.MYANMAR_ZONE_ID))
    }
}
