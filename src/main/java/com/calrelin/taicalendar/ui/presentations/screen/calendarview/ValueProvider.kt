package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Shared no-op callbacks and the initial index state factory of the calendar screen.
internal val noOpAction: () -> Unit = {}

/**
 * A separate lambda instance, so it is not reference-equal to noOpAction.
 */
internal val secondNoOpAction: () -> Unit = {}

/**
 * Each call creates a new, unshared state that starts at index 0.
 */
internal val initialIndexState: () -> MutableState<Int> = { mutableStateOf(0) }
