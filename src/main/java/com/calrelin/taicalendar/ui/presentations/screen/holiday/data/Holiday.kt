/*
 * Holds one calendar day and the holiday names found for it.
 */
package com.calrelin.taicalendar.ui.presentations.screen.holiday.data

data class Holiday(
    val year: Int,
    val month: Int,
    val day: Int,
    val holidayNames: List<String>,
)
