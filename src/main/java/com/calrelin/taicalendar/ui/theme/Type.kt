/*
 * Loads one bundled font and applies it to five text styles of the default Material 3 typography.
 */
package com.calrelin.taicalendar.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.calrelin.taicalendar.R

val normalFont = FontFamily(Font(R.font.panglong_font))

/**
 * run makes the default Typography the receiver, so each copy starts from that style's default and
 * only swaps its font family; all other styles keep theirs.
 */
val Typography = Typography().run {
    copy(
        headlineLarge = headlineLarge.copy(fontFamily = normalFont),
        headlineMedium = headlineMedium.copy(fontFamily = normalFont),
        titleLarge = titleLarge.copy(fontFamily = normalFont),
        bodyLarge = bodyLarge.copy(fontFamily = normalFont),
        bodyMedium = bodyMedium.copy(fontFamily = normalFont),
    )
}
