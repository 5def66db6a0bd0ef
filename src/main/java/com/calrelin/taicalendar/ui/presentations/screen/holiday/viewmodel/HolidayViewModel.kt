/*
 * Builds the holidays of one year as two separate lists, one of English holiday names and one of
 * Shan special days, and exposes each through a read-only StateFlow. A fetch call launches a
 * coroutine in viewModelScope. The coroutine walks every day of the year, asks for that day's
 * names and keeps only the days that have some. It then replaces the matching flow's value. Both
 * flows start empty and stay so until their own fetch is called.
 */
package com.calrelin.taicalendar.ui.presentations.screen.holiday.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calrelin.taicalendar.components.mmcalendar.HolidayCalculator
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.TaiDate
import com.calrelin.taicalendar.ui.presentations.screen.holiday.data.Holiday

import java.time.YearMonth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class HolidayViewModel : ViewModel(), KoinComponent {
    private val _holidays = MutableStateFlow<List<Holiday>>(emptyList())
    private val _taiHolidays = MutableStateFlow<List<Holiday>>(emptyList())

    /**
     * Observers can only read these. Setting a list equal to the current one emits nothing,
     * because StateFlow compares values by equality and Holiday is a data class.
     */
    val holidays: StateFlow<List<Holiday>> = _holidays
    val taiHolidays: StateFlow<List<Holiday>> = _taiHolidays

    /**
     * Walks month 1 to 12 and day 1 to the month's length from YearMonth, so February gets 29 days
     * in 2024 and 28 in 2023. The result is ordered by month, then day.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getHolidayListData(year: Int): List<Holiday> {
        val data = mutableListOf<Holiday>()

        for (month in 1..12) {
            val yearMonth = YearMonth.of(year, month)
            val days = yearMonth.lengthOfMonth()
            for (day in 1..days) {
                val date = MyanmarDate.of(year, month, day)
                val holidayResult = HolidayCalculator.getHoliday(date, Language.ENGLISH)

                // Days with no names are skipped, so every entry carries at least one name.
                if (holidayResult.isNotEmpty()) {
                    val holiday = Holiday(
                        year,
                        month,
                        day,
                        holidayResult,
                    )

                    data.add(holiday)
                }
            }
        }
        return data
    }

    /**
     * Same day-by-day walk, but names come from TaiDate.shanSpecialDays and no language is passed.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getTaiHolidayListData(year: Int): List<Holiday> {
        val data = mutableListOf<Holiday>()

        for (month in 1..12) {
            val yearMonth = YearMonth.of(year, month)
            val days = yearMonth.lengthOfMonth()
            for (day in 1..days) {
                val date = MyanmarDate.of(year, month, day)
                val holidayResult = TaiDate.shanSpecialDays(date)

                if (holidayResult.isNotEmpty()) {
                    val holiday = Holiday(
                        year,
                        month,
                        day,
                        holidayResult,
                    )

                    data.add(holiday)
                }
            }
        }
        return data
    }

    /**
     * Replaces the whole list with the given year's. If it is called again for another year,
     * whichever coroutine finishes last sets the value.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun fetchHolidays(year: Int) {
        viewModelScope.launch {
            _holidays.value = getHolidayListData(year)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun fetchTaiHolidays(year: Int) {
        viewModelScope.launch {
            _taiHolidays.value = getTaiHolidayListData(year)
        }
    }
}
