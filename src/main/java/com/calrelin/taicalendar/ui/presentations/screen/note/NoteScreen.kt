/*
 * Content calls NoteView with the view model given at construction, so every render of this screen
 * uses that same instance rather than creating its own.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel

/**
 * Voyager Screen that only forwards its shared NoteViewModel to NoteView.
 */
class NoteScreen(
    private val noteViewModel: NoteViewModel,
) : Screen {

    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun Content() {
        NoteView(noteViewModel)
    }

}
