/*
 * Draws one calendar grid cell that shows a Gregorian day together with its matching MyanmarDate,
 * and reports taps and long presses to the caller. The Myanmar date is computed once from the
 * LocalDate, then drives the holiday colouring, the moon-phase icon and the half-month label and
 * number row. The Gregorian number is coloured by weekday and holiday state, and a small note icon
 * is overlaid when the NoteViewModel reports a note for that day. All values are recomputed on
 * each recomposition.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.components.mmcalendar.HolidayCalculator
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.borderLineColorBlue
import com.calrelin.taicalendar.ui.theme.borderLineColorPink
import com.calrelin.taicalendar.ui.theme.currentDayColor
import com.calrelin.taicalendar.ui.theme.getTextColor
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The opt-in is needed for combinedClickable, and java.time requires API level 26, hence
 * RequiresApi.
 */
@OptIn(ExperimentalFoundationApi::class)
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun DateCell(
    day: LocalDate,
    todayDate: LocalDate,
    index: Int,
    onDateClick: (MyanmarDate) -> Unit,
    navigator: Navigator,
    noteViewModel: NoteViewModel,
    onLongClick: () -> Unit
) {
    val isCurrentDay = day.isEqual(todayDate)
    // The Myanmar date is built from the Gregorian year, month and day, and every Myanmar-based
    // value below reads from it.
    val myanmarDate = MyanmarDate.of(day.year, day.monthValue, day.dayOfMonth)
    // Folds the month into half-month numbering, so Myanmar day 18 shows as 3, while day 15 stays
    // 15 and day 16 becomes 1.
    val displayDay = if (myanmarDate.dayOfMonth > 15) myanmarDate.dayOfMonth - 15 else myanmarDate.dayOfMonth
    // Feeds the red colouring of the Gregorian number below.
    val isHoliday = HolidayCalculator.isHoliday(myanmarDate)
    HolidayCalculator.getHoliday(myanmarDate, Language.TAI)

    // Only phase values 1 and 3 get a drawable, and null means no image is drawn at all.
    val moonImage = when (myanmarDate.moonPhaseValue) {
        1 -> R.drawable.full_moon
        3 -> R.drawable.new_moon
        else -> null
    }
    // The lookup uses the Gregorian day, month and year, not the Myanmar date.
    val hasNote = noteViewModel.hasNoteForDate(day.dayOfMonth, day.monthValue, day.year)
    val interactionModifier = Modifier.combinedClickable(
        onLongClick = onLongClick,
        onClick = { onDateClick(myanmarDate) }
    )
    // The clickable modifier comes first, so the 3dp padding ring is tappable too, and the cell
    // measures 51 by 68dp overall.
    Box(modifier = interactionModifier
        .padding(3.dp)
        .width(45.dp)
        .height(62.dp)
        .border(
            1.dp, Brush.horizontalGradient(
                colors = listOf(borderLineColorPink, borderLineColorBlue),
                startX = 1f
            ), shape = RoundedCornerShape(5.dp)
        )
        .background(
            if (isCurrentDay) currentDayColor else Color.White.copy(0.5f),
            shape = RoundedCornerShape(5.dp)
        ),
        contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Gregorian date number
            Text(
                text = "${day.dayOfMonth}",
                color = if (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY || isHoliday) {
                    Color.Red
                } else {
                    getTextColor(MaterialTheme.colorScheme)
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )

            // Tai date number (using moon phase icons or day numbers)
            moonImage?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }


            // The row has a fixed 18dp height, so cells stay aligned whether or not the label
            // shows.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(18.dp)
                .padding(2.dp), verticalAlignment = Alignment.CenterVertically) {
                // Label is only visible on the first day of each half-month
                val taimonth = if (myanmarDate.dayOfMonth > 15) "\u101c\u103d\u1004\u103a\u1088" else "\u1019\u1082\u103a\u1087"
                // The label always stays in the row, but its width is 0dp on any day other than
                // half-month day 1, which hides it.
                Text(
                    text = taimonth,
                    fontSize = 9.sp,
                    color = getTextColor(MaterialTheme.colorScheme),
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .width(if (displayDay == 1) 20.dp else 0.dp)
                )
                // A phase value of 1 or 3 replaces the number with a fixed word, and any other
                // value falls back to the folded day number.
                val moonPhaseText = mapOf(
                    1 to "\u1019\u1030\u107c\u103a\u1038",
                    3 to "\u101c\u1015\u103a\u1038"
                )[myanmarDate.moonPhaseValue]
                    ?: displayDay.toString()
                Text(
                    text = moonPhaseText,
                    fontSize = 9.sp,
                    color = getTextColor(MaterialTheme.colorScheme),
                    modifier = Modifier
                        .padding(start = when(myanmarDate.moonPhaseValue){
                        1->5.dp
                        3->5.dp
                        else->if (myanmarDate.dayOfMonth > 15){3.dp}else{7.dp}
                        }
                    )
                )
            }


        }
        // The icon is aligned TopEnd inside the Box, so it overlays the centred column without
        // moving it.
        if (hasNote) {
            println("hasNote: $hasNote")
            Icon(
                imageVector = Icons.Outlined.StickyNote2,
                contentDescription = "Note Icon",
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 2.dp, end = 2.dp),
                tint = getTextColor(MaterialTheme.colorScheme)
            )
        }

    }
}
