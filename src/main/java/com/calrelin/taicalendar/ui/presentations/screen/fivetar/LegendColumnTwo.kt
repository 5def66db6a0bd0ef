/*
 * Builds a lazy-list item that stacks five LegendItemTwo rows in a Column, each pairing a
 * symbol-style key with a fixed text.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Rows are 8 dp apart, with no spacing before the first or after the last, which matches the
 * spacing of legendColumn.
 */
internal val legendColumnTwo: @Composable (LazyItemScope.() -> Unit) = {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The keys run die.face.1, die.face.2, die.face.4, plus, minus, and the Column draws them
        // in that order, so reordering these calls reorders the legend on screen.
        LegendItemTwo("die.face.1", "\u107d\u103d\u1004\u103a\u1038\u1019\u102d\u102f\u1010\u103a\u1038\u104a \u101a\u1030\u1087\u101e\u101d\u103a\u1038\u101d\u1086\u1089\u1010\u102e\u1088\u1019\u102e\u1038\u1081\u1030\u1019\u103a\u1088\u101c\u1030\u1019\u103a\u1088\u107c\u107c\u103a\u1089\u101c\u102e\u101c\u102e\u1010\u1083\u1089\u104b")
        LegendItemTwo("die.face.2", "\u1015\u1035\u107c\u103a\u1076\u1062\u101d\u103a\u1038\u101e\u102f\u107c\u103a\u1087\u101c\u102e\u1075\u1030\u1088\u101a\u102d\u1030\u1004\u103a\u1088\u104a \u1076\u102d\u102f\u1004\u103a\u101e\u1062\u1004\u103a\u1088\u101e\u1004\u103a\u1010\u1075\u103a\u1038\u1022\u103d\u1004\u103a\u1087\u104b")
        LegendItemTwo("die.face.4", "\u101a\u102f\u1019\u103a\u1087\u101a\u1019\u103a\u1010\u1030\u101d\u103a\u1075\u101d\u103a\u1087\u101e\u1031\u1081\u1035\u1010\u103a\u1038\u101c\u1083\u1088\u104a \u1015\u1035\u107c\u103a\u1076\u1062\u101d\u103a\u1038\u101c\u102e\u101e\u1031\u1015\u102d\u1030\u107c\u103a\u1088\u104b")
        // Here the key changes from die-face names to plus and minus, still passed as the first
        // argument with the text second.
        LegendItemTwo("plus", "\u101a\u1083\u1087\u1075\u1082\u1083\u1087\u104a \u101a\u1083\u1087\u1081\u1035\u1010\u103a\u1038\u101e\u1004\u103a\u104a \u107c\u1004\u103a\u1088\u101d\u1086\u1089\u107c\u102d\u1019\u103a\u107c\u102d\u1019\u103a\u101c\u1083\u1088\u104b")
        LegendItemTwo("minus", "\u1076\u102d\u102f\u1004\u103a\u1088\u1010\u1031\u1083\u1087\u1076\u102d\u102f\u1004\u103a\u1088\u104a \u101c\u102e\u1078\u1083\u1089\u1019\u102e\u1038\u101c\u1086\u1088\u107c\u1004\u103a\u1087\u1075\u107c\u103a\u104b")
    }
}
