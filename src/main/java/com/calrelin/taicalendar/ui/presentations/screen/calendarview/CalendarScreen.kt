/*
 * Wraps the calendar view as a Voyager screen, passing the current Android context to the
 * same-named function taking a context.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen

class CalendarScreen : Screen {

    /**
     * Callers must run on Android O (API 26) or newer.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        CalendarScreen(context)
    }
}
