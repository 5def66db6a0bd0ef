/*
 * Builds the Glance widget body for one Gregorian day passed in by the caller, so nothing here
 * reads the clock. The date is converted once to a MyanmarDate, and Astro derives flags and names
 * from it. These feed white text rows: day, month and weekday beside two era lines, then a
 * divider, Helper's formatted Myanmar date, the Tai weekday name with one of two status words, an
 * optional sabbath row, the nagahle row and a final TaiDate row. cornerRadiusCompat picks native
 * or bitmap rounding by API level, and replaceLuenString rewrites Helper's date string before it
 * is shown.
 */
package com.calrelin.taicalendar.ui.presentations.widget

import android.annotation.SuppressLint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.BitmapImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.Visibility
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.visibility
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.TaiDate
import com.calrelin.taicalendar.ui.theme.borderLineColorBlue
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.utils.Helper
import java.time.LocalDate

/**
 * java.time.LocalDate needs API 26 (O), so callers must guard this composable.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TaiDateWidgetContent(currentDate: LocalDate) {
    // monthValue runs 1 to 12, so 5 March 2024 is passed as (2024, 3, 5). This one MyanmarDate
    // feeds the weekday name, the era, the month check and every Astro value below.
    val myanmarDate = MyanmarDate.of(
        currentDate.year,
        currentDate.monthValue,
        currentDate.dayOfMonth
    )
    // Helper builds this from the LocalDate itself rather than from myanmarDate, and it is shown
    // only after replaceLuenString rewrites it.
    val myanmarNewDate = Helper.formatMyanmarDate(currentDate)
    val weekDayNameTai = myanmarDate.getWeekDay(Language.TAI)

    val buddhistEra = myanmarDate.buddhistEra
    // Plain arithmetic on the Gregorian year: 2024 gives 2118. It does not depend on buddhistEra
    // above, and the second era line adds 1 more when shanYurt holds.
    val myanmarBuddhistEra = currentDate.year + 94

    // One Astro built from myanmarDate supplies the Shanyat, Yatyaza and sabbath flags and the
    // sabbath and nagahle names.
    val astro = Astro.of(myanmarDate)
    // The month is matched by its English name, so the check does not depend on the display
    // language. It is true only on day 1 of that month, and only when Astro also reports Shanyat.
    val shanYurt = myanmarDate.getMonthName(Language.ENGLISH) == "Nadaw"
            && myanmarDate.dayOfMonth == 1
            && astro.isShanyat
    // Chooses which of two fixed words follows the weekday name on the weekday row.
    val isWanLee = astro.isYatyaza
    val sabbathWeekName = astro.getSabbath(Language.TAI)
    // sabbathState sets the sabbath row's visibility. sabbathWeekName is read even on days when
    // that row is hidden.
    val sabbathState = astro.isSabbath
    val nagahle = astro.getNagahle(Language.TAI)

    // The outer card gets a 0.4-alpha mainBackground, plus the rounded layer from
    // cornerRadiusCompat with the same colour and alpha and a radius of 25.
    Column(
        modifier = GlanceModifier.fillMaxWidth()
            .padding(10.dp)
            .background(mainBackground.copy(alpha = .4f))
            .cornerRadiusCompat(
                25, mainBackground, .4f
            )
    ) {
        Row(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left column shows the Gregorian day number, then the month and weekday as
            // uppercase enum names such as MARCH and TUESDAY, all in white.
            Column(
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The day number has no zero padding, so the fifth shows as 5.
                GlanceText(
                    text = currentDate.dayOfMonth.toString(),
                    fontFamily = R.font.panglong_font,
                    fontSize = 14.sp,
                    modifier = GlanceModifier.padding(horizontal = 5.dp),
                    fontColor = Color.White
                )
                GlanceText(
                    text = currentDate.month.toString(),
                    fontFamily = R.font.panglong_font,
                    fontSize = 8.sp,
                    modifier = GlanceModifier.padding(horizontal = 5.dp),
                    fontColor = Color.White
                )
                GlanceText(
                    text = currentDate.dayOfWeek.toString(),
                    fontFamily = R.font.panglong_font,
                    fontSize = 8.sp,
                    modifier = GlanceModifier.padding(horizontal = 5.dp),
                    fontColor = Color.White
                )
            }
            Column() {
                Box(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(color = Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                    GlanceText(
                        text = "\u1015\u102e\u108a\u101e\u1083\u1087\u101e\u107c\u1083\u1087 " + buddhistEra + " \u101d\u1083\u1087",
                        fontFamily = R.font.ghk_font,
                        fontSize = 20.sp,
                        modifier = GlanceModifier.padding(horizontal = 5.dp),
                        fontColor = Color.White
                    )
                }
                Box(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(color = Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                    // The parentheses make the if an expression before concatenation, so 2024
                    // shows 2118, or 2119 on a day when shanYurt is true.
                    GlanceText(
                        text = "\u1015\u102e\u108a\u1010\u1086\u1038 " + (if (shanYurt) (myanmarBuddhistEra + 1) else myanmarBuddhistEra) + " \u107c\u102e\u1088",
                        fontFamily = R.font.ghk_font,
                        fontSize = 20.sp,
                        modifier = GlanceModifier.padding(horizontal = 5.dp),
                        fontColor = Color.White
                    )
                }
            }
        }
        // A 1dp-high, full-width box whose blue background draws the divider. Its content lambda
        // is empty.
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(1.dp)
                .background(borderLineColorBlue)
        ) {}
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .background(color = Color.Transparent)
        ) {
            // The fixed prefix here is the same escape sequence that replaceLuenString removes
            // from in front of four words, so the shown text carries it once, at the start.
            GlanceText(
                text = "\u101c\u102d\u1030\u107c\u103a" + replaceLuenString(myanmarNewDate),
                fontFamily = R.font.panglong_font,
                fontSize = 15.sp,
                modifier = GlanceModifier.padding(horizontal = 10.dp),
                fontColor = Color.White
            )
        }
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
        ) {
            // Adding a Char to a String appends it, so this reads weekday name, space, one status
            // word, then a trailing space.
            GlanceText(
                text = weekDayNameTai + ' ' + (if (isWanLee) "\u101d\u107c\u103a\u1038\u1011\u102f\u107c\u103a\u1038" else "\u101d\u107c\u103a\u1038\u1015\u103b\u1062\u1010\u103a\u1088") + ' ',
                fontFamily = R.font.panglong_font,
                fontSize = 15.sp,
                modifier = GlanceModifier.padding(horizontal = 10.dp),
                fontColor = Color.White
            )
        }
        // Visibility.Gone takes the row out of the layout, so on non-sabbath days no empty gap is
        // left between the weekday and nagahle rows.
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .visibility(if (sabbathState) Visibility.Visible else Visibility.Gone)
                .background(color = Color.Transparent)
        ) {
            GlanceText(
                text = "\u101d\u107c\u103a\u1038" + sabbathWeekName,
                fontFamily = R.font.panglong_font,
                fontSize = 15.sp,
                modifier = GlanceModifier.padding(horizontal = 10.dp),
                fontColor = Color.White
            )
        }
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
        ) {
            GlanceText(
                text = "\u1081\u1030\u101d\u103a\u107c\u1075\u1083\u1038\u101d\u1062\u1086\u1087" + nagahle,
                fontFamily = R.font.panglong_font,
                fontSize = 15.sp,
                modifier = GlanceModifier.padding(horizontal = 10.dp),
                fontColor = Color.White
            )
        }
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
        ) {
            // Both TaiDate values come from myanmarDate. The 30dp height on the text fixes the
            // height of this last row.
            GlanceText(
                text = "\u101d\u107c\u103a\u1038" + TaiDate.getWannMwe(myanmarDate) + " " + TaiDate.getPheeKin(
                    myanmarDate
                ),
                fontFamily = R.font.panglong_font,
                fontSize = 15.sp,
                modifier = GlanceModifier.padding(horizontal = 10.dp).height(30.dp),
                fontColor = Color.White
            )
        }
    }
}

// Glance only supports corner radius from API 31; older versions draw a rounded bitmap background instead.
@SuppressLint("RestrictedApi")
private fun GlanceModifier.cornerRadiusCompat(
    cornerRadius: Int,
    @ColorInt color: Color,
    @FloatRange(from = 0.0, to = 1.0) backgroundAlpha: Float = 1f
): GlanceModifier {
    // From API 31 (S), the native corner radius is used, with the colour's alpha set by copy().
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // copy replaces the colour's own alpha rather than multiplying it, so mainBackground with
        // 0.4 is drawn at alpha 0.4.
        this.background(color.copy(alpha = backgroundAlpha)).cornerRadius(cornerRadius.dp)
    } else {
        // RoundRectShape takes four (x, y) radius pairs, one per corner, so eight equal values
        // round every corner the same way. On this path the radius is in pixels of the bitmap
        // below, not dp.
        val cornerRadii = FloatArray(8) { cornerRadius.toFloat() }
        // With null inset and inner radii, RoundRectShape has no inner hole, so the whole rounded
        // rectangle is filled.
        val drawable = ShapeDrawable(RoundRectShape(cornerRadii, null, null))
        // The 0–1 alpha is scaled to 0–255. For example, 0.4 gives (255 * 0.4).toInt() = 102.
        drawable.paint.color = ColorUtils.setAlphaComponent(
            color.toArgb(),
            (255 * backgroundAlpha).toInt()
        )
        // The rounded rectangle is drawn into a fixed 150×75 bitmap, and Glance shows that image
        // as the background.
        this.background(BitmapImageProvider(drawable.toBitmap(150, 75)))
    }
}

/**
 * Rewrites Helper's formatted date text with eight String.replace calls, each replacing every
 * non-overlapping match from left to right, then applies a final conditional removal. Empty input
 * comes back empty.
 */
private fun replaceLuenString(input: String): String {
    // Replacements run in order, and each one sees the output of the one before. The longer
    // prefixed forms are listed first so they are rewritten whole, before shorter patterns could
    // match parts of them. Reordering these lines changes the result.
    return input
        .replace("\u101c\u102d\u1030\u107c\u103a\u1019\u1082\u103a\u1087", "\u1019\u1082\u103a\u1087")
        .replace("\u101c\u102d\u1030\u107c\u103a\u1019\u1030\u107c\u103a\u1038", "\u1019\u1030\u107c\u103a\u1038")
        .replace("\u101c\u102d\u1030\u107c\u103a\u101c\u103d\u1004\u103a\u1088", "\u101c\u103d\u1004\u103a\u1088")
        .replace("\u101c\u102d\u1030\u107c\u103a\u101c\u1015\u103a\u1038", "\u101c\u1015\u103a\u1038")
        .replace("\u101d\u107c\u103a\u1038", "\u1076\u1019\u103a\u1088")
        .replace("\u1015 \u1015\u1085\u1010\u103a\u1087", "\u1015\u1085\u1010\u103a\u1087(\u1015)")
        .replace("\u1010\u102f \u1015\u1085\u1010\u103a\u1087", "\u1015\u1085\u1010\u103a\u1087(\u1010\u102f)")
        .replace("\u101d\u1062\u1086\u1038", "")
        .let {
            // The test reads the original input, not the rewritten string. Each tested substring
            // is also the tail of one of the longer prefixed patterns above, so either form in the
            // input triggers it.
            if (input.contains("\u1019\u1030\u107c\u103a\u1038") || input.contains("\u101c\u1015\u103a\u1038")) {
                // Removes every copy of the text that the fifth replacement produced.
                it.replace("\u1076\u1019\u103a\u1088", "")
            } else {
                // Otherwise the rewritten string passes through unchanged.
                it
            }
        }
}
