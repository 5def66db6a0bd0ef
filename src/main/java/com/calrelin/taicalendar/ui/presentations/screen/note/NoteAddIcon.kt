/*
 * Gives a receiver-less slot with the outlined Add icon. With no tint or size set, it takes the
 * surrounding content colour and the default Icon size.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val addNoteIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Add,
        contentDescription = "Add Icon"
    )
}
