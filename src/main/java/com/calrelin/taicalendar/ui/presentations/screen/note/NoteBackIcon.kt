/*
 * Builds a RowScope slot with a start-shifted filled ArrowBack icon in the theme's textColor.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrelin.taicalendar.ui.theme.textColor

/**
 * Modifiers match dayNoteBackIconContent exactly: a 50dp box drawn 23dp left, with 20dp end
 * padding. A change to one should be mirrored in the other.
 */
internal val noteBackIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "ArrowBack",
        modifier = Modifier
            .size(50.dp)
            .offset(x = (-23).dp)
            .padding(end = 20.dp),
        tint = MaterialTheme.colorScheme.textColor
    )
}
