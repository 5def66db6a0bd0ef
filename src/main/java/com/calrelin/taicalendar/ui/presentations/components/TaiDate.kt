package com.calrelin.taicalendar.ui.presentations.components

import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.Constants
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.utils.Helper
import java.time.LocalDate

/**
 * The Tai reckoning of a day: its name in the sixty-day cycle of ten stems and twelve branches
 * (the same cycle as the Chinese one, Kap-Chai on the same days), and how its branch stands to
 * the branch of the Shan year.
 */
object TaiDate {

    private val stems = listOf(
        "\u1075\u1062\u1015\u103a\u1087", "\u101c\u1015\u103a\u1038", "\u1081\u1062\u1086\u1038",
        "\u1019\u102d\u1030\u1004\u103a\u1038", "\u1015\u102d\u102f\u1075\u103a\u1087", "\u1075\u1010\u103a\u1038",
        "\u1075\u102f\u1010\u103a\u1087", "\u1081\u102f\u1004\u103a\u1038", "\u1010\u101d\u103a\u1087", "\u1075\u1083\u1087"
    )

    private val branches = listOf(
        "\u1078\u1082\u103a\u1089", "\u1015\u101d\u103a\u1089", "\u101a\u102e\u1038", "\u1019\u101d\u103a\u1089",
        "\u101e\u102e", "\u101e\u1082\u103a\u1089", "\u101e\u1004\u103a\u1089", "\u1019\u1030\u1010\u103a\u1089",
        "\u101e\u107c\u103a", "\u1081\u101d\u103a\u1089", "\u1019\u1035\u1010\u103a\u1089", "\u1075\u1082\u103a\u1089"
    )

    private const val PHEE_KIN = "\u107d\u102e\u1075\u102d\u107c\u103a"

    // Place in the sixty-day cycle, 0 for Kap-Chai: 1970-01-01 is the 18th day of a cycle.
    private fun cycleDay(date: LocalDate): Int = Math.floorMod(date.toEpochDay() + 17, 60L).toInt()

    private fun cycleDay(date: MyanmarDate): Int = cycleDay(date.toLocalDate(Constants.MYANMAR_ZONE_ID))

    // Branch of the Shan year (which begins on the 1st waxing of Nadaw): Shan year 2118 is a
    // dragon year, branch 4.
    private fun yearBranch(date: MyanmarDate): Int = (Helper.getShanYear(date).toInt() + 10) % 12

    /** The day's name in the sixty-day cycle: its stem, then its branch. */
    fun getWannMwe(date: MyanmarDate): String {
        val day = cycleDay(date)
        return stems[day % 10] + branches[day % 12]
    }

    /** True on the days whose branch is the branch of the Shan year, one day in twelve. */
    fun isWannMwe(localDate: LocalDate, date: MyanmarDate): Boolean =
        cycleDay(localDate) % 12 == yearBranch(date)

    /** "Phee kin" on the days whose branch stands opposite the year's branch; empty on others. */
    fun getPheeKin(date: MyanmarDate): String =
        if (cycleDay(date) % 12 == (yearBranch(date) + 6) % 12) PHEE_KIN else ""

    /** English names (as the holiday list takes them) of the day's Shan days. */
    fun shanSpecialDays(date: MyanmarDate): List<String> = buildList {
        if (date.getMonthName(Language.ENGLISH) == "Nadaw" && date.dayOfMonth == 1) add("Shan New Year Day")
        if (Astro.of(date).isShanyat) add("Shanyat")
    }
}
