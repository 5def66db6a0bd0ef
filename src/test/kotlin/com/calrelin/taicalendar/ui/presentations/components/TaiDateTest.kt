package com.calrelin.taicalendar.ui.presentations.components

import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class TaiDateTest {

    @Test
    fun dayNameInTheSixtyDayCycle() {
        // 2000-01-01 is the 55th day of the cycle (stem 5, branch 7); 2024-12-01 the 36th (stem 6, branch 12).
        assertEquals("\u1015\u102d\u102f\u1075\u103a\u1087\u101e\u1004\u103a\u1089", TaiDate.getWannMwe(MyanmarDate.of(2000, 1, 1)))
        assertEquals("\u1075\u1010\u103a\u1038\u1075\u1082\u103a\u1089", TaiDate.getWannMwe(MyanmarDate.of(2024, 12, 1)))
    }

    @Test
    fun daysOfTheYearsBranchAndOfItsOpposite() {
        // Shan year 2119 is a snake year: 2024-12-07 is a snake day, 2024-12-01 a pig day, its opposite.
        val snakeDay = MyanmarDate.of(2024, 12, 7)
        val pigDay = MyanmarDate.of(2024, 12, 1)
        assertTrue(TaiDate.isWannMwe(LocalDate.of(2024, 12, 7), snakeDay))
        assertFalse(TaiDate.isWannMwe(LocalDate.of(2024, 12, 1), pigDay))
        assertEquals("\u107d\u102e\u1075\u102d\u107c\u103a", TaiDate.getPheeKin(pigDay))
        assertEquals("", TaiDate.getPheeKin(snakeDay))
        // A pig day of Shan year 2118 (a dragon year) is not opposite its year.
        assertEquals("", TaiDate.getPheeKin(MyanmarDate.of(2024, 10, 2)))
    }

    @Test
    fun shanSpecialDays() {
        assertEquals(listOf("Shan New Year Day", "Shanyat"), TaiDate.shanSpecialDays(MyanmarDate.of(2024, 12, 1)))
        // The 1st waning of Nadaw is a Shan day (Shanyat) but no new year.
        assertEquals(listOf("Shanyat"), TaiDate.shanSpecialDays(MyanmarDate.of(2024, 12, 16)))
        assertEquals(emptyList<String>(), TaiDate.shanSpecialDays(MyanmarDate.of(2024, 12, 2)))
    }
}
