/*
 * Holds the app's fixed colours and offers the background and text colours as plain values,
 * lower-case aliases and ColorScheme extensions.
 */
package com.calrelin.taicalendar.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

val MainBackground = Color(0xFFFFF3E0)
/**
 * Without the JvmName, mainBackground and MainBackground would both compile to getMainBackground
 * and clash on the JVM; currentDayColor and the two getTextColor functions, which would clash with
 * textColor's getter, are renamed the same way.
 */
@get:JvmName("mainBackgroundValue")
val mainBackground = MainBackground
val ColorScheme.mainBackground: Color get() = MainBackground

val CurrentDayColor = Color(0xFFFFB74D)
@get:JvmName("currentDayColorValue")
val currentDayColor = CurrentDayColor

val borderLineColorPink = Color(0xFFF48FB1)
val borderLineColorBlue = Color(0xFF64B5F6)

val TextDark = Color(0xFF3E2723)

/** The text colour of a scheme: its onBackground. */
val ColorScheme.textColor: Color get() = onBackground

@JvmName("textColorOf")
fun ColorScheme.getTextColor(): Color = textColor

@JvmName("textColorFor")
fun getTextColor(scheme: ColorScheme): Color = scheme.textColor
