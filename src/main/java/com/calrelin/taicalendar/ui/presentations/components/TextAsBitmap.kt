/*
 * Renders a single line of text into a bitmap that fits it. spToPx converts the requested sp size
 * into pixels for the current display. textAsBitmap sets up an anti-aliased Paint with that size,
 * colour, letter spacing and font resource, then measures the text and draws it onto a new
 * ARGB_8888 bitmap.
 */
package com.calrelin.taicalendar.ui.presentations.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.FontRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.res.ResourcesCompat

fun Context.spToPx(sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}

fun Context.textAsBitmap(
    text: String,
    fontSize: TextUnit,
    color: Color = Color.Black,
    letterSpacing: Float = 0.1f,
    @FontRes font: Int
): Bitmap {
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    textPaint.textSize = spToPx(fontSize.value)
    textPaint.color = color.toArgb()
    textPaint.letterSpacing = letterSpacing
    textPaint.typeface = ResourcesCompat.getFont(this, font)

    // ascent() is negative, so negating it gives the distance from the top edge to the baseline;
    // the bitmap height is that plus descent, and both dimensions are truncated to Int.
    val baseline = -textPaint.ascent()
    val image = Bitmap.createBitmap(
        textPaint.measureText(text).toInt(),
        (baseline + textPaint.descent()).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(image)
    canvas.drawText(
        text,
        0f,
        baseline,
        textPaint
    )

    return image
}
