/*
 * Voyager screen with no state of its own whose whole content is FiveEyesView.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

class FiveTarScreen : Screen {
    @Composable
    override fun Content() {
        FiveEyesView()
    }
}
