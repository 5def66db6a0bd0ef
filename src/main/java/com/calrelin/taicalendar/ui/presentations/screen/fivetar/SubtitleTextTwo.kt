/*
 * Provides a second lazy-list item lambda that shows the same italic subtitle line.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is a separate val with the same body as subtitleText, so editing one leaves the other
 * unchanged. The padding is only at the top and bottom, with none at the sides.
 */
internal val subtitleTextTwo: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = "\u1019\u1085\u107c\u103a\u1088\u101c\u103d\u1075\u103a\u1038\u101c\u1082\u103a\u1075\u1031\u1083\u1088 \u1019\u102e\u1038\u1075\u1082\u1062\u1019\u103a\u1038\u1081\u1031\u1083\u1038\u101d\u1086\u1089\u101d\u1083\u1088\u2026",
        modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
        fontSize = 14.sp,
        fontStyle = FontStyle.Italic
    )
}
