/*
 * Builds a single light Material 3 colour scheme from the shared theme colours and gives it, with
 * the app's Typography, to MaterialTheme around the content.
 */
package com.calrelin.taicalendar.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

/**
 * Background and surface share MainBackground, so text on either one is drawn in TextDark.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFFE65100),
    secondary = CurrentDayColor,
    background = MainBackground,
    surface = MainBackground,
    onBackground = TextDark,
    onSurface = TextDark,
)

@Composable
fun TaiCalendarTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, typography = Typography, content = content)
}
