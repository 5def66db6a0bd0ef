/*
 * Builds the calendar screen as a Material 3 Scaffold, with a top bar from TopBarContent and a
 * body from CalendarScreenContent. The mutable state holders and services come in from the caller
 * and are only passed on. showDialogState is the one holder handed to both the top bar and the
 * body, so both read and write the same dialog flag.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import i404.tai.model.AstroInfo
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * The class keeps references only; the caller must keep the same MutableState instances across
 * recompositions for changes to persist.
 */
class CalendarScreenScaffoldContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val showDialogState: MutableState<Boolean>,
    private val todayDate: LocalDate,
    private val navigator: Navigator,
    private val noteViewModel: NoteViewModel,
    private val preSelectedIndex: MutableState<Int>,
    private val astroText: MutableState<String>,
    private val selectedDate: MutableState<String>,
    private val astroInfo: MutableState<AstroInfo?>,
    private val dialogState: MutableState<Boolean>,
    private val currentDate: MutableState<LocalDate>,
    private val context: Context,
    private val isRewarded: MutableState<Boolean>
) {

    /**
     * Each recomposition creates fresh TopBarContent and CalendarScreenContent wrappers around the
     * same stored state.
     */
    @Composable
    operator fun invoke() {
        // The Scaffold's paddingValues go to the body so it is laid out below the top bar.
        Scaffold(
            topBar = {
                TopBarContent(
                    scope, drawerState, showDialogState
                ).invoke()
            }, content = { paddingValues ->
                CalendarScreenContent(
                    todayDate,
                    navigator,
                    noteViewModel,
                    preSelectedIndex,
                    astroText,
                    selectedDate,
                    astroInfo,
                    dialogState,
                    showDialogState,
                    currentDate,
                    context,
                    isRewarded
                ).invoke(paddingValues)
            }
        )
    }
}
