/*
 * Provides a lazy-list item lambda that draws a horizontal divider.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The 16 dp vertical padding adds space above and below the line, but none at its sides.
 */
internal val dividerItem: @Composable (LazyItemScope.() -> Unit) = {
    Divider(
        modifier = Modifier.padding(vertical = 16.dp)
    )
}
