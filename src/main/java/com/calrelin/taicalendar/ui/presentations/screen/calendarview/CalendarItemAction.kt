/*
 * Handles a tap on a navigation drawer entry, identified by its position: it records that position
 * as the selected entry, then opens a screen, the store page or a share sheet, and closes the
 * drawer. The close runs in the given coroutine scope because DrawerState.close is a suspending
 * call.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.ui.presentations.screen.about.AboutScreen
import com.calrelin.taicalendar.ui.presentations.screen.fivetar.FiveTarScreen
import com.calrelin.taicalendar.ui.presentations.screen.holiday.HolidayScreen
import com.calrelin.taicalendar.ui.presentations.screen.note.NoteScreen
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.presentations.screen.search.SearchScreen
import com.calrelin.taicalendar.utils.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements a no-argument function, so an instance can be passed directly as a click handler,
 * with each entry fixing its own index.
 */
class CalendarItemAction(
    private val index: Int,
    private val scope: CoroutineScope,
    private val navigator : Navigator?,
    private val drawerState : DrawerState,
    private val noteViewModel : NoteViewModel,
    private val onOpenPlayStore : () -> Unit,
    private val context: Context,
    private val selectedItemIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Set before branching, so an index outside 0 to 7 still changes the selection even though
        // no branch runs and the drawer stays open.
        selectedItemIndex.value = index
        when(index){
            // Index 0 opens no screen and only closes the drawer.
            0 -> scope.launch {
                drawerState.close()
            }
            1 -> {
                // With a null navigator the push is skipped, but the drawer still closes.
                navigator?.push(HolidayScreen(drawerState))
                scope.launch {
                    drawerState.close()
                }
            }
            2 -> {
                navigator?.push(SearchScreen())
                scope.launch {
                    drawerState.close()
                }
            }
            3 -> {
                navigator?.push(NoteScreen(noteViewModel))
                scope.launch {
                    drawerState.close()
                }
            }
            4 -> {
                navigator?.push(FiveTarScreen())
                scope.launch {
                    drawerState.close()
                }
            }
            5 -> {
                onOpenPlayStore()
                scope.launch {
                    drawerState.close()
                }
            }
            6 -> {
                Helper.shareApp(context,
                    "https://play.google.com/store/apps/details?id=${context.packageName}"
                )
                scope.launch {
                    drawerState.close()
                }
            }
            7 -> {
                navigator?.push(AboutScreen())
                scope.launch {
                    drawerState.close()
                }
            }
        }
    }
}
