/*
 * Builds each grid item key by passing the index and items[index] to the key lambda.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

class CalendarGridItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
  override fun invoke(index: Int): Any = key(index, items[index])
}
