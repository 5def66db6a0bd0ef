package com.calrelin.taicalendar.ui.presentations.screen.about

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

// Back arrow shown as the content of a button
internal val backIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "ArrowBack",
        modifier = Modifier
            .size(50.dp)
            .offset(x = (-23).dp)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 20.dp,
                bottom = 0.dp
            ),
        tint = MaterialTheme.colorScheme.textColor,
    )
}
