/*
 * Voyager screen that keeps the DrawerState it was built with and hands it to HolidayView each
 * time Content composes.
 */
package com.calrelin.taicalendar.ui.presentations.screen.holiday

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

class HolidayScreen(private val drawerState: DrawerState) : Screen {

    /**
     * Content is marked for API 26 and up, so lint flags any caller that does not guard for that
     * level.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun Content() {
        HolidayView(drawerState = drawerState)
    }
}
