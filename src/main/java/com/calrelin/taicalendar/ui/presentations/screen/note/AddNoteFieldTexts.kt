/*
 * Provides four composable text slots, a label and a placeholder for a title field and for a
 * content field. Each one renders a fixed literal rather than a string resource, so any wording
 * change means editing these escapes here.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * These are plain receiver-less lambdas, so they match the label and placeholder parameters of a
 * text field.
 */
internal val titleLabel: @Composable () -> Unit = {
    Text(text = "\u1078\u102d\u102f\u101d\u103a\u1088\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038")
}

internal val titlePlaceholder: @Composable () -> Unit = {
    Text(text = "\u1010\u1085\u1019\u103a\u1088\u1078\u102d\u102f\u101d\u103a\u1088\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038\u1010\u102e\u1088\u107c\u1086\u1088\u1076\u1083\u1088\u2026")
}

internal val contentLabel: @Composable () -> Unit = {
    Text(text = "\u101c\u103d\u1004\u103a\u1088\u1010\u1062\u1004\u103a\u1038\u1081\u1030\u101d\u103a\u101a\u103d\u1086\u1088")
}

internal val contentPlaceholder: @Composable () -> Unit = {
    Text(text = "\u1010\u1085\u1019\u103a\u1088\u101c\u103d\u1004\u103a\u1088\u1010\u1062\u1004\u103a\u1038\u1081\u1030\u101d\u103a\u101a\u103d\u1086\u1088\u1010\u102e\u1088\u107c\u1086\u1088\u1076\u1083\u1088...")
}
