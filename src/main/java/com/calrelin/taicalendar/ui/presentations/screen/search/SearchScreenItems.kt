/*
 * Reusable composable lambdas: a back-arrow icon and a fixed text, both with RowScope receivers so
 * they fit row-scoped slots, plus an empty placeholder.
 */
package com.calrelin.taicalendar.ui.presentations.screen.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrelin.taicalendar.ui.theme.textColor

/**
 * Size is fixed at 50dp before padding, so the 20dp end padding leaves a 30dp-wide area for the
 * glyph; the -23dp offset shifts drawing left without changing measured size.
 */
internal val backIconContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "ArrowBack",
        modifier = Modifier.size(
            50.dp
        ).offset(x = -(23.dp)).padding(end = 20.dp),
        tint = MaterialTheme.colorScheme.textColor
    )
}

internal val pickDateText: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "\u101c\u102d\u1030\u1075\u103a\u1088\u101d\u107c\u103a\u1038"
    )
}

// Empty composable content
internal val emptyContent: @Composable () -> Unit = {
}
