/*
 * Shows a form for adding a note to the given day, keeping the title and body text in remembered
 * Compose state. The close button pops the navigator without saving. The save button first checks
 * that both fields are filled. If they are, it turns localDate into a creation-date value through
 * two Helper calls, passes it to noteViewModel.addNote, clears the fields and pops back. If not,
 * it shows a toast. Whether or not the save went through, each save click flips isRewarded, which
 * decides whether an interstitial ad is shown.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.utils.Helper
import com.calrelin.taicalendar.utils.ads.PopUpAds
import java.time.LocalDate

/**
 * java.time.LocalDate is only available from API 26, so callers must also be limited to Android O
 * or later.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AddNoteView(
    localDate: LocalDate,
    noteViewModel: NoteViewModel,
    navigator: Navigator
) {
    var title by remember { mutableStateOf("") }
    var content by remember { mutableStateOf("") }
    // Starts as true, so the first save click shows no ad. Being remembered, it resets whenever
    // this composable leaves composition and returns.
    var isRewarded: Boolean by remember { mutableStateOf(true) }
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Arrangement.End packs the heading and the close button against the right edge of the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Notes (\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038)",
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                fontSize = 25.sp,
                fontFamily = MaterialTheme.typography.titleLarge.fontFamily
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Pops straight back, discarding whatever was typed, without calling the view model.
            Button(
                onClick = navigator::pop,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                )
            ) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = "cancel",
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        OutlinedTextField(
            value = title,
            onValueChange = { title = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            label = { Text("ခေါင်းစဉ်") },
            placeholder = { Text("ခေါင်းစဉ်") }
        )

        OutlinedTextField(
            value = content,
            onValueChange = { content = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(8.dp),
            label = { Text("စာသား") },
            placeholder = { Text("စာသား") }
        )

        Button(
            onClick = {
                if(title.isNotEmpty() && content.isNotEmpty()) {
                    // The creation date comes from the day passed in, not the current clock. The
                    // LocalDate is converted to a Date, then to the format addNote expects.
                    val date = Helper.convertLocalToDate(localDate)
                    val creationDate = Helper.convertLocalDateFormat(date)
                    noteViewModel.addNote(
                        title,
                        content,
                        creationDate
                    )
                    // Both fields are reset before pop removes this view from the navigator stack.
                    title = ""
                    content = ""
                    navigator.pop()
                } else {
                    // Validation failure keeps the user on the form with their text intact; only a
                    // toast is shown.
                    Helper.toastMs(context, "\u1010\u1085\u1019\u103a\u1088\u1078\u102d\u102f\u101d\u103a\u1088 \u101c\u1084\u1088 \u1081\u1030\u101d\u103a\u101a\u103d\u1086\u1088\u1075\u103d\u107c\u103a\u1087\u1076\u1083\u1088\u2026")
                }
                // An interstitial ad is shown on every other click
                if (isRewarded) {
                    // Trace: first click true to false, no ad; second click false, ad shown, back
                    // to true.
                    isRewarded = false
                } else {
                    PopUpAds.showInterstitialAd(context) {
                    }
                    isRewarded = true
                }
            },
            modifier = Modifier.padding(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = mainBackground,
            )
        ) {
            Text("သိမ်းဆည်းမည်")
        }
    }
}
