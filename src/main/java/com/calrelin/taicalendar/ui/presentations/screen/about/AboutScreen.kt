/*
 * Shows an "About us" page as a Voyager screen. A full-size column puts a header row at the top,
 * holding a back button and the title, and places AboutView below it for the page body.
 */
package com.calrelin.taicalendar.ui.presentations.screen.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator

class AboutScreen : Screen {
    @Composable
    override fun Content() {
        // The navigator is nullable, so it can be null when no Navigator is in the composition;
        // the safe call below then makes the back button do nothing.
        val navigator = LocalNavigator.current

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pressing the button pops this screen off the navigator's stack, which returns to
                // the previous screen; the transparent container leaves only the black arrow
                // visible.
                Button(
                    onClick = { navigator?.pop() },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    )
                ) {
                    Icon(
                        Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.Black
                    )
                }
                // The title takes only the font family from the theme's headlineLarge style and
                // sets its own size of 25sp.
                Text(
                    text = "About us",
                    fontSize = 25.sp,
                    fontFamily = MaterialTheme.typography.headlineLarge.fontFamily,
                )
            }
            AboutView()
        }
    }
}
