/*
 * Fills a lazy grid with one month: a header of seven weekday labels, then startDayOffset blank
 * spacer cells, then one DateCell for each day of the month. The class implements Function1 of
 * LazyGridScope, so an instance can be passed wherever a grid content lambda is expected. Each day
 * cell gets its LocalDate and the matching MyanmarDate. Click and long-click pass these values on
 * to the constructor callbacks. The order of the three items calls fixes where day 1 lands, right
 * after the spacers.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.getTextColor
import java.time.LocalDate

class CalendarGridContent(
    private val startDayOffset: Int,
    private val daysInMonth: Int,
    private val currentDate: LocalDate,
    private val todayDate: LocalDate,
    private val preSelectedIndex: Int,
    private val navigator: Navigator,
    private val noteViewModel: NoteViewModel,
    private val onDateSelected: (Int, LocalDate, MyanmarDate) -> Unit,
    private val onLongClick: (LocalDate, MyanmarDate) -> Unit
) : Function1<LazyGridScope, Unit> {
  override fun invoke(item: LazyGridScope) {
    val weekdays = listOf(
        "\u1010\u102d\u1010\u103a\u1089",
        "\u1078\u107c\u103a",
        "\u1075\u1062\u107c\u103a\u1038",
        "\u1015\u102f\u1010\u103a\u1089",
        "\u107d\u1010\u103a\u1038",
        "\u101e\u102f\u1075\u103a\u1038",
        "\u101e\u101d\u103a")
    // Each label is its own grid item, so the header fills seven consecutive cells ahead of the
    // spacers.
    item.items(weekdays.size) { day ->
      // First and last weekday columns are highlighted
      val color =
          if (day == 0 || day == 6) Color(0xFFD32F2F) else MaterialTheme.colorScheme.getTextColor()
      Row(
          modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp).padding(top = 5.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top) {
        Text(
            text = weekdays[day],
            modifier = Modifier.weight(1f).padding(4.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = MaterialTheme.typography.bodyMedium.fontFamily,
            textAlign = TextAlign.Center)
      }
    }

    // Offset 3 emits three 40.dp spacers before day 1, while offset 7 emits seven spacers drawn at
    // zero size.
    item.items(startDayOffset) {
      Spacer(Modifier.size(if(startDayOffset == 7) 0.dp else 40.dp))
    }

    item.items(daysInMonth) { index ->
      val date = currentDate.withDayOfMonth(index + 1)
      val myanmarDate = MyanmarDate.of(date.year, date.monthValue, date.dayOfMonth)
      DateCell(
          day = date,
          todayDate = todayDate,
          index = preSelectedIndex,
          onDateClick = { onDateSelected(index, date, myanmarDate) },
          navigator = navigator,
          noteViewModel = noteViewModel,
          onLongClick = { onLongClick(date, myanmarDate) }
      )
    }
  }
}
