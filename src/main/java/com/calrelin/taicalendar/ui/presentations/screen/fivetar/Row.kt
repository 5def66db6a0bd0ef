/*
 * Pairs one label with its item strings; data class equality compares both fields.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

data class Row(val label: String, val items: List<String>)
