/*
 * Wraps DrawerState.open as a suspend call, so callers must run it in a coroutine, as
 * TopBarContent does with scope.launch.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.material3.DrawerState

class OpenDrawerAction(private val drawerState: DrawerState) {
    suspend operator fun invoke() {
        drawerState.open()
    }
}
