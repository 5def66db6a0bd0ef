/*
 * Handles a date pick on the calendar. It stores the pick index and both forms of the date into
 * the screen's MutableStates, computes the Astro for that day, then opens the dialog.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.runtime.MutableState

import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate

import java.time.LocalDate

internal class DateSelectedCallback(
    private val preSelectedIndex: MutableState<Int>,
    private val selectedMyanmarDate: MutableState<MyanmarDate>,
    private val selectedLocalDate: MutableState<LocalDate>,
    private val astroInfo: MutableState<Astro?>,
    private val dialogState: MutableState<Boolean>
) : Function3<LocalDate, MyanmarDate, Int, Unit> {
    override fun invoke(selectedDate: LocalDate, myanmarDate: MyanmarDate, preSelected: Int) {
        preSelectedIndex.value = preSelected
        selectedMyanmarDate.value = myanmarDate
        selectedLocalDate.value = selectedDate
        // The Astro comes from a MyanmarDate rebuilt from the LocalDate's year, month and day, not
        // from the myanmarDate argument.
        val astro = Astro.of(MyanmarDate.create(selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth))
        astroInfo.value = astro
        // Set last, so the dialog opens only after the other states hold the new date.
        dialogState.value = true
    }
}
