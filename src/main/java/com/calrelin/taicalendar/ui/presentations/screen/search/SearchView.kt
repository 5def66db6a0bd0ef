/*
 * Shows a date lookup screen: the platform DatePickerDialog writes the chosen Western date into a
 * remembered d/M/yyyy string. Each recomposition passes that string, and a string for today,
 * through Helper.convertWesternToTaiDateDetails to show the Tai date details. The string also acts
 * as a flag, because its starting placeholder selects the empty-state text instead of a
 * conversion. The header's back button pops the Voyager navigator when one is present.
 */
package com.calrelin.taicalendar.ui.presentations.screen.search

import android.app.DatePickerDialog
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import com.calrelin.taicalendar.ui.theme.TaiCalendarTheme
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.utils.Helper
import java.util.Calendar

/**
 * Renders SearchView inside the app theme for the IDE preview. The date picker only appears after
 * its button is tapped, so the preview shows the placeholder state.
 */
@Preview(showBackground = true)
@Composable
fun PreSearchScreen() {
    TaiCalendarTheme {
        SearchView()
    }
}

/**
 * Callers must be running on API 26 or later.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun SearchView() {
    // Holds either the placeholder or the last picked date. remember keeps it across
    // recompositions only while the screen stays composed, so reopening the screen starts from the
    // placeholder again.
    var searchText by remember { mutableStateOf("Select Date") }
    val context = LocalContext.current
    // This is read again on every recomposition, so the dialog opens on the current day rather
    // than on the last picked date.
    val calendar = Calendar.getInstance()
    // The listener gets a zero-based month, so picking 5 March 2024 arrives as (2024, 2, 5) and is
    // stored as 5/3/2024, without zero padding. Writing searchText recomposes the screen, which
    // builds a fresh dialog starting on today.
    val datePickerDialog = DatePickerDialog(
        context, { _, year, month, day ->
            // Handle date selection
            searchText = "$day/${month + 1}/$year"
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH))

    val navigator = LocalNavigator.current
    var showPicker by remember {
        mutableStateOf(true)}

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row( horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // The transparent container leaves only the icon visible, and pop is skipped when no
            // navigator is in scope.
            Button(
                onClick = {
                    navigator?.pop()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                content = {

                    Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = "Button")
                }
            )
            Text(text = "\u1081\u1083\u1015\u102e\u108a\u101c\u102d\u1030\u107c\u103a\u101d\u107c\u103a\u1038\u1010\u1086\u1038", fontSize = 25.sp, fontFamily = MaterialTheme.typography.headlineLarge.fontFamily,)
        }
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "\u101d\u107c\u103a\u1038\u1019\u102d\u1030\u101d\u103a\u1088\u107c\u1086\u1089",
            fontSize = 18.sp,
            fontFamily = MaterialTheme.typography.headlineLarge.fontFamily
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Today's date is passed in the same form as a picked date, d/M/yyyy; Calendar.MONTH is
        // zero-based, so both add 1 and go through the Helper call identically.
        Text(text = Helper.convertWesternToTaiDateDetails("${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.YEAR)}") )

        Spacer(modifier = Modifier.height(16.dp))

        // The tap only shows the dialog. The picked value comes back later through the listener
        // above, not through this handler.
        Button(
            onClick = {
                if (showPicker) { datePickerDialog.show() }
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = mainBackground,
            ),
            content = {
                Text("ေရြးရန်နိပ်ပါ")
            }
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Echoes searchText as stored, so before any pick this line ends with the placeholder text
        // itself.
        Text(text = "\u101d\u107c\u103a\u1038\u101c\u102d\u1030\u1075\u103a\u1088\u107d\u1062\u1086\u1087\u1022\u102d\u1004\u103a\u1038\u1075\u102d\u1010\u103a\u1088: $searchText")

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "\u101d\u107c\u103a\u1038\u107d\u1062\u1086\u1087\u1010\u1086\u1038",
            fontSize = 18.sp,
            fontFamily = MaterialTheme.typography.headlineLarge.fontFamily
        )

        Spacer(modifier = Modifier.height(16.dp))
        // "Select Date" marks that nothing has been picked yet and must match the initial value
        // above. A picked date is only digits and slashes, so it can never equal this text.
        if (searchText != "Select Date") {

            // This is the same conversion as today's line, fed the picked d/M/yyyy text. It runs
            // again on every recomposition rather than once per pick.
            Text(text = Helper.convertWesternToTaiDateDetails(searchText))
        } else {
            // Shown in italics until the first date is picked.
            Text(text = "\u1015\u1086\u1087\u101c\u1086\u1088\u101c\u102d\u1030\u1075\u103a\u1088\u101d\u107c\u103a\u1038\u101e\u1004\u103a!", fontStyle = FontStyle.Italic)
        }
    }
}
