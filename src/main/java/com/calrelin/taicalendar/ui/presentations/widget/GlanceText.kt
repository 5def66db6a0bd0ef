/*
 * Draws widget text as a picture. It renders the string into a bitmap with the given font
 * resource, size, colour and spacing, then shows that bitmap as a Glance image, so the text can
 * use a custom font.
 */
package com.calrelin.taicalendar.ui.presentations.widget

import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext

import com.calrelin.taicalendar.ui.presentations.components.textAsBitmap

@Composable
fun GlanceText(
    text: String,
    @FontRes fontFamily: Int,
    fontSize: TextUnit,
    modifier: GlanceModifier = GlanceModifier,
    fontColor: Color = Color.Black,
    letterSpacing: TextUnit = 0.1.sp
) {
    val context = LocalContext.current
    // letterSpacing goes in as a bare float through .value, which drops its unit; the default
    // 0.1.sp passes 0.1. A new bitmap is built on every composition.
    val bitmap = context.textAsBitmap(text, fontSize, fontColor, letterSpacing.value, fontFamily)
    Image(
        provider = ImageProvider(bitmap),
        contentDescription = null,
        modifier = modifier
    )
}
