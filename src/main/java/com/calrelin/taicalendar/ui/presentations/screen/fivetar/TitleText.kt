/*
 * Provides a lazy-list item lambda that shows one fixed title line.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Uses 16 dp padding on every side and 18 sp text, larger than the 14 sp subtitles. The text keeps
 * the default upright style because no fontStyle is set.
 */
internal val titleText: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "\u101c\u103d\u1075\u103a\u1038\u101c\u1062\u1086\u1038\u1010\u1030\u107a\u103a\u1038\u101a\u1062\u1019\u103a\u1038\u1081\u1083\u1088\u1010\u1083\u1010\u1086\u1038\u1078\u1035\u1019\u103a\u1075\u103d\u107c\u103a\u1087",
        modifier = Modifier.padding(16.dp),
        fontSize = 18.sp
    )
}
