/*
 * A Voyager screen for adding a note on one date; its content hands the date, view model and
 * navigator straight to AddNoteView.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel

import java.time.LocalDate

/**
 * Keeps the view model and navigator it is given and passes those same instances on every
 * composition.
 */
class AddNoteScreen(
    private val localDate: LocalDate,
    private val noteViewModel: NoteViewModel,
    private val navigator: Navigator
) : Screen {
    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun Content() {
        AddNoteView(
            localDate = localDate,
            noteViewModel = noteViewModel,
            navigator = navigator
        )
    }
}
