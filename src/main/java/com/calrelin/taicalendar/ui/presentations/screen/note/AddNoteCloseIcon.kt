/*
 * Supplies a Row content slot that draws the filled Close icon, tinted with the theme's textColor
 * so it follows the colour scheme.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.calrelin.taicalendar.ui.theme.textColor

/**
 * The RowScope receiver lets this lambda be passed straight into a Row-style content slot. It sets
 * no size, so the Icon default size applies.
 */
internal val closeIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close icon",
        tint = MaterialTheme.colorScheme.textColor
    )
}
