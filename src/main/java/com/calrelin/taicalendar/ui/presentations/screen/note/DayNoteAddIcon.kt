/*
 * Defines a RowScope slot that draws the filled Add icon on a half-transparent circular badge,
 * tinted with the theme's textColor.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.ui.theme.textColor

/**
 * Modifier order sets the layout. Size first fixes the box at 35dp. Background then fills that
 * whole box with a mainBackground circle at 50% alpha. Padding last insets only the glyph, to 35 -
 * 2*8 = 19dp. Putting padding before background would shrink the circle as well.
 */
internal val dayNoteAddIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "Add icon",
        modifier = Modifier
            .size(35.dp)
            .background(mainBackground.copy(alpha = 0.5f), CircleShape)
            .padding(8.dp),
        tint = MaterialTheme.colorScheme.textColor
    )
}
