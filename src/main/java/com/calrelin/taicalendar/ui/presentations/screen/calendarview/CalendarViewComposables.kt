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
internal object CalendarViewComposables {
    /**
     * titleText shows the large semi-bold title text, using the theme's text color
     * and the font family of the titleLarge typography style.
     */
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = "\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038\u1010\u1086\u1038",
            color = MaterialTheme.colorScheme.getTextColor(),
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = MaterialTheme.typography.titleLarge.fontFamily,
        )
    }

    /**
     * menuIcon shows a 30dp Menu icon tinted with the theme's text color.
     */
    internal val menuIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = "menu",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * infoIcon shows a 30dp Info icon tinted with the theme's text color.
     */
    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = "More",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * previousArrowIcon is button content showing the previous arrow icon used in calendar navigation.
     * It shows an Icon with a KeyboardArrowLeft icon tinted with the theme's text color.
     */
    internal val previousArrowIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "Previous Arrow",
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * nextArrowIcon is button content showing the next arrow icon used in calendar navigation.
     * It shows an Icon with a KeyboardArrowRight icon tinted with the theme's text color.
     */
    internal val nextArrowIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "Next Arrow",
            tint = MaterialTheme.colorScheme.getTextColor(),
        )
    }

    /**
     * buttonLabel is button content showing a short text label.
     */
    internal val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u1015\u102d\u1075\u103a\u1089",
        )
    }

    /**
     * buttonLabelTwo is button content showing the same short text label as buttonLabel.
     */
    internal val buttonLabelTwo: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u1015\u102d\u1075\u103a\u1089",
        )
    }

    /**
     * emptyText shows an empty text.
     */
    internal val emptyText: @Composable () -> Unit = {
        Text(
            text = "",
        )
    }

    /**
     * aboutView shows the AboutView, which contains information about the app.
     */
    internal val aboutView: @Composable () -> Unit = {
        AboutView()
    }
}
