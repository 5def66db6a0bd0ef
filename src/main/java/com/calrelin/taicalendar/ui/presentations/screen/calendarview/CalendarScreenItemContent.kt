package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.calrelin.taicalendar.domain.data.DrawerData

// slot 0 shows the item title, any other value shows its badge count
class CalendarScreenItemContent(private val item: DrawerData, private val slot: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    when (slot) {
      0 -> {
        Text(item.title)
      }
      else -> {
        // A null badgeCount emits no Text, so the slot stays empty. A count of 0 is not null and
        // still shows "0".
        if (item.badgeCount != null) {
          Text(item.badgeCount.toString())
        }
      }
    }
  }
}
