/*
 * Supplies a stateless RowScope composable that draws a back arrow tinted by getTextColor for the
 * current color scheme.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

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

import com.calrelin.taicalendar.ui.theme.getTextColor

/**
 * The size is set before the padding, so the 20 dp end padding falls inside the 50 dp box and
 * leaves 30 dp of width. The -23 dp offset shifts the drawing left without changing the space the
 * row reserves.
 */
internal val backIconContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "ArrowBack",
        modifier = Modifier
            .size(50.dp)
            .offset(x = (-23).dp)
            .padding(end = 20.dp),
        tint = getTextColor(MaterialTheme.colorScheme)
    )
}
