package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calrelin.taicalendar.ui.presentations.screen.about.AboutView
import com.calrelin.taicalendar.ui.theme.getTextColor

/**
 * Holds the composable lambdas used by the CalendarView composables, so that each one
 * is created once and reused instead of being allocated on every recomposition.
 */
internal object `ComposableSingletons$CalendarViewKt` {
    /**
     * lambda_1 shows the large semi-bold title text, using the theme's text color
     * and the font family of the titleLarge typography style.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038\u1010\u1086\u1038",
            color = MaterialTheme.colorScheme.getTextColor(),
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = MaterialTheme.typography.titleLarge.fontFamily,
        )
    }

    /**
     * lambda_2 shows a 30dp Menu icon tinted with the theme's text color.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = "menu",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * lambda_3 shows a 30dp Info icon tinted with the theme's text color.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = "More",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * lambda_4 is button content showing the previous arrow icon used in calendar navigation.
     * It shows an Icon with a KeyboardArrowLeft icon tinted with the theme's text color.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "Previous Arrow",
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * lambda_5 is button content showing the next arrow icon used in calendar navigation.
     * It shows an Icon with a KeyboardArrowRight icon tinted with the theme's text color.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "Next Arrow",
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * lambda_6 is button content showing a short text label.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u1015\u102d\u1075\u103a\u1089",
        )
    }

    /**
     * lambda_7 is button content showing the same short text label as lambda_6.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u1015\u102d\u1075\u103a\u1089",
        )
    }

    /**
     * lambda_8 shows an empty text.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Text(
            text = "",
        )
    }

    /**
     * lambda_9 shows the AboutView, which contains information about the app.
     */
    internal val lambda_9: @Composable () -> Unit = {
        AboutView()
    }
}
