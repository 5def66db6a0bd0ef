/*
 * Builds pieces of the holiday screen: a tinted back arrow and two fixed heading texts. Because
 * they extend RowScope and LazyItemScope, they can only be called inside row-shaped content, such
 * as a button's content lambda, or inside a lazy list item.
 */
package com.calrelin.taicalendar.ui.presentations.screen.holiday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calrelin.taicalendar.ui.theme.getTextColor

/**
 * Back arrow shown as the content of the holiday screen's back button.
 */
@Composable
internal fun RowScope.BackIconContent() {
    // Modifiers apply in order: the icon takes a 50 dp square and is drawn 23 dp left of its slot
    // without changing layout size. The 20 dp end padding then leaves the vector 30 dp wide by 50
    // dp tall.
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "ArrowBack",
        modifier = Modifier
            .size(50.dp)
            .offset(x = -(23.dp))
            .padding(end = 20.dp),
        tint = getTextColor(MaterialTheme.colorScheme)
    )
}

/**
 * First heading item of the holiday list, followed by a spacer.
 */
@Composable
internal fun LazyItemScope.HolidayTitleItem() {
    Text("\u101d\u107c\u103a\u1038\u101c\u103d\u1004\u103a\u1088\u101a\u1082\u103a\u1087\u1010\u1086\u1038")
    Spacer(Modifier.height(16.dp))
}

/**
 * Second heading item of the holiday list, surrounded by spacers.
 */
@Composable
internal fun LazyItemScope.HolidaySectionItem() {
    // The 16 dp spacers above and below set this heading apart from the items on both sides.
    Spacer(Modifier.height(16.dp))
    Text("\u101d\u107c\u103a\u1038\u101c\u102d\u102f\u101d\u103a\u1088\u1075\u1062\u107c\u103a\u1019\u102d\u1030\u1004\u103a\u1038\u1019\u1062\u107c\u103a\u1088")
    Spacer(Modifier.height(16.dp))
}
