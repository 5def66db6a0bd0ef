/*
 * Provides a RowScope slot with the outlined DeleteForever icon at a fixed size.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon is fixed at 25dp. No tint is passed, so its colour comes from the surrounding content
 * colour.
 */
internal val deleteNoteIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.DeleteForever,
        contentDescription = "Delete Icon",
        modifier = Modifier.size(25.dp)
    )
}
