/*
 * Draws the calendar screen's top app bar. It has a title, a menu button that opens the navigation
 * drawer through OpenDrawerAction in the given scope, and an info button that sets showDialogState
 * to true.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.calrelin.taicalendar.ui.theme.MainBackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TopBarContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val showDialogState: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The container and scrolled colors are both MainBackground, so the bar keeps one color
        // when content scrolls under it. The navigation icon is drawn in white.
        val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MainBackground,
            scrolledContainerColor = MainBackground,
            navigationIconContentColor = Color.White,
        )
        TopAppBar(
            title = CalendarViewComposables.titleText,
            navigationIcon = {
                IconButton(onClick = { scope.launch { OpenDrawerAction(drawerState)() } }) {
                    // The click launches a coroutine because opening the drawer suspends while the
                    // drawer animates open.
                    CalendarViewComposables.menuIcon()
                }
            },
            actions = {
                IconButton(onClick = { showDialogState.value = true }) {
                    // Nothing in this class sets showDialogState back to false.
                    CalendarViewComposables.infoIcon()
                }
            },
            colors = colors
        )
    }
}
