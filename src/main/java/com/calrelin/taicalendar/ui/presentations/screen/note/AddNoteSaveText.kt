/*
 * Provides a RowScope slot that renders one fixed, hard-coded literal as Text, for use as button
 * or action content.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val saveNoteText: @Composable RowScope.() -> Unit = {
    Text(text = "\u101e\u102d\u1015\u103a\u1038\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038")
}
