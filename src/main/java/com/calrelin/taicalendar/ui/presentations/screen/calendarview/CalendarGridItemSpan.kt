/*
 * Adapts a span lambda that also takes the item into the (scope, index) form; items[index] must
 * exist, and a null span result throws NullPointerException at the !! assertion.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CalendarGridItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan?,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  override fun invoke(
      scope: LazyGridItemSpanScope,
      index: Int,
  ): GridItemSpan = span(scope, index, items[index])!!
}
