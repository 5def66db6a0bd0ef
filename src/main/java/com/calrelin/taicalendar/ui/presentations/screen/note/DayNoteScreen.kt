/*
 * Hosts a per-day note view as a Voyager destination, holding the view model, the Gregorian
 * LocalDate and its matching MyanmarDate. It passes all three unchanged to DayNoteScreenDetails
 * each time Content runs.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import java.time.LocalDate

class DayNoteScreen(
    private val noteViewModel: NoteViewModel,
    private val localDate: LocalDate,
    private val myanmarDate: MyanmarDate
) : Screen {

    /**
     * The API 26 requirement follows from the java.time LocalDate it hands on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun Content() {
        DayNoteScreenDetails(noteViewModel, localDate, myanmarDate)
    }

}
