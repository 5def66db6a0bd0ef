/*
 * Holds one drawer entry: title, selected and unselected icons, and an optional badge count, null
 * by default.
 */
package com.calrelin.taicalendar.domain.data

import androidx.compose.ui.graphics.vector.ImageVector

data class DrawerData(
    val title: String,
    val selectedIcon: ImageVector,
    val unSelectedIcon: ImageVector,
    val badgeCount: Int? = null
)
