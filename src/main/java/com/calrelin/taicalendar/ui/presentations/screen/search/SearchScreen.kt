/*
 * Voyager screen whose Content only delegates rendering to SearchView, requiring Android O (API
 * 26) or newer.
 */
package com.calrelin.taicalendar.ui.presentations.screen.search

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

class SearchScreen : Screen {

    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun Content() {
        SearchView()
    }
}
