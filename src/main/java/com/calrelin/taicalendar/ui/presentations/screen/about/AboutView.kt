/*
 * Renders a static about screen from the installed package's version data. It reads the version
 * name and code through the composition's context, then stacks a headline, a version line, a body
 * paragraph and two label lines in a padded column, separated by fixed spacers. Every text uses
 * the theme's textColor from the color scheme, so the screen follows whatever colors the active
 * theme gives it.
 */
package com.calrelin.taicalendar.ui.presentations.screen.about

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat

import com.calrelin.taicalendar.ui.theme.textColor

/**
 * Only silences lint's indentation check for this function and has no effect at runtime.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun AboutView() {
    // Reading LocalContext.current is only allowed inside a composable, so the context comes from
    // whatever hosts this composition.
    val context = LocalContext.current
    // Flags of 0 ask for basic package info only, and this lookup runs again each time the
    // function recomposes.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    // versionName is nullable, so if it is absent the string template below prints the word null
    // in its place.
    val versionName = packageInfo.versionName
    // On newer Android this combines the major and minor version codes into one Long, and on older
    // ones it is the plain int code.
    val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

    // The padding is 16dp on every side, and children are centered horizontally within the
    // column's width.
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038\u1010\u1086\u1038",
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Joins both values, so a version name of 1.2 with code 5 shows as "Version 1.2 (5)".
        Text(
            text = "Version $versionName ($versionCode)",
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.bodyMedium
        )
        // Spacing grows down the screen, from 8dp after the headline to 16dp here and 24dp before
        // each label.
        Spacer(modifier = Modifier.height(16.dp))
        // Left alignment applies to the lines inside this text's own bounds, while the column
        // still centers the block as a whole.
        Text(
            text = "\u1022\u1085\u1015\u103a\u1089\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038\u1010\u1086\u1038 \u1081\u101d\u103a\u1038\u1076\u1083\u1088\u107c\u1086\u1089 \u1010\u102d\u102f\u1075\u103a\u1089\u1015\u1035\u107c\u103a\u1022\u107c\u103a\u1010\u1031\u1087\u1076\u1030\u1004\u103a\u101e\u1062\u1004\u103a\u1088\u1075\u1030\u107a\u103a\u1038\u101c\u1084\u1088 \u101a\u102f\u1019\u103a\u1087\u101a\u1019\u103a\u101d\u1083\u1088 \u1010\u1031\u1019\u102e\u1038\u1010\u102e\u1088\u107d\u102d\u1010\u103a\u1038 \u1022\u1019\u103a\u1087\u107c\u107c\u103a \u1010\u102e\u1088\u101a\u1030\u1015\u103a\u1088\u101a\u103d\u1019\u103a\u1038\u101a\u1030\u1087\u1076\u1083\u1088\u104b \u1075\u103d\u1015\u103a\u1088\u107c\u107c\u103a \u101a\u1083\u1087\u101c\u102d\u102f\u1019\u103a\u1038\u1015\u107c\u103a \u1010\u1062\u1004\u103a\u1088\u1081\u107c\u103a\u1011\u102d\u102f\u1004\u103a\u1019\u1083\u1038\u101e\u1031\u1075\u1019\u103a\u1038\u1076\u1083\u1088\u1022\u1031\u1083\u1088\u104b \u1019\u1082\u103a\u1087\u101e\u102f\u1004\u103a\u1076\u1083\u1088\u2026",
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Left
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "\u107d\u1030\u1088\u1076\u1030\u1004\u103a\u101e\u1062\u1004\u103a\u1088: Sample Maker",
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Left
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Thin italic styling sets this closing label apart from the body paragraph above it.
        Text(
            // credit
            text = "\u101c\u103d\u1075\u103a\u1038\u1015\u102d\u1030\u1004\u103a\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038 \u1022\u102d\u1004\u103a\u1087\u1019\u1083\u1038\u1010\u102e\u1088 \u1019\u103c\u1014\u103a\u1019\u102c\u1015\u103c\u1000\u1039\u1001\u1012\u102d\u1014\u103a MMCalendar\u104a \u101d\u107c\u103a\u1038\u1019\u1030\u107a\u103a\u1089 \u107d\u102e\u1075\u102d\u107c\u103a\u101e\u1004\u103a\u1078\u102d\u1030\u101d\u103a\u1038\u107c\u1086\u1089 \u101a\u102d\u107c\u103a\u1038\u1078\u1030\u1019\u103a\u1038\u1011\u102d\u102f\u1004\u103a \u101e\u102e\u1010\u1086\u1038\u1022\u103d\u1004\u103a\u1087\u1075\u103b\u1031\u1083\u1087 \u101c\u1084\u1088 Alex Sample \u101a\u1030\u1087\u1076\u1083\u1088\u1022\u1031\u1083\u1088\u104b",
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.labelMedium,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Left
        )
    }
}
