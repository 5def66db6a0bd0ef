/*
 * Builds a lazy-list item that stacks five LegendItem rows in a Column, each fed fixed strings.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy puts 8 dp only between rows, not before the first or after the last.
 */
internal val legendColumn: @Composable (LazyItemScope.() -> Unit) = {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Rows render top to bottom in call order, so the second arguments appear as 1.circle,
        // 3.square, 4, 5, 2. All five calls share the same first argument.
        LegendItem("\u101c\u103d\u1075\u103a\u1038\u1019\u1062\u1086", "1.circle", "\u1015\u102f\u1004\u103a\u1087\u107c\u1083\u1038\u101c\u1086\u1088\u107c\u1062\u1004\u103a\u1038\u107d\u102e")
        LegendItem("\u101c\u103d\u1075\u103a\u1038\u1019\u1062\u1086", "3.square", "\u1019\u1030\u1038\u101e\u102d\u1030\u101d\u103a\u1038\u101c\u1086\u1088\u1022\u102f\u1019\u103a\u1076\u1019\u103a\u1038")
        LegendItem("\u101c\u103d\u1075\u103a\u1038\u1019\u1062\u1086", "4", "\u1075\u1085\u107c\u103a/\u1015\u101d\u103a\u1087")
        LegendItem("\u101c\u103d\u1075\u103a\u1038\u1019\u1062\u1086", "5", "\u1010\u1062\u1086\u1081\u102f\u1075\u103a\u1089\u1081\u1062\u1086\u1089")
        LegendItem("\u101c\u103d\u1075\u103a\u1038\u1019\u1062\u1086", "2", "\u101c\u1030\u1089\u101e\u102f\u1019\u103a\u1038")
    }
}
