/*
 * Renders the calendar screen body from MutableState holders owned by the caller, which this class
 * only reads and writes. The month arrows move currentDate, and the title, DateInfoHeader and
 * CalendarGrid all read it. Picking a day in the grid goes through one selection callback, which
 * fills the selection fields and sets dialogState; the first dialog then shows those fields.
 * Opening a day's note pushes DayNoteScreen with the same NoteViewModel, and a second dialog is
 * driven only by showDialogState.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.ui.presentations.components.AppodealBanner
import com.calrelin.taicalendar.ui.presentations.screen.note.DayNoteScreen
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.CurrentDayColor
import com.calrelin.taicalendar.ui.theme.MainBackground
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.ui.theme.textColor
import i404.tai.model.AstroInfo
import java.time.LocalDate

/**
 * Scaffold content of the calendar screen: month switcher, date header, banner,
 * calendar grid and the date / info dialogs.
 */
internal class CalendarScreenContent(
    private val todayDate: LocalDate,
    private val navigator: Navigator,
    private val noteViewModel: NoteViewModel,
    private val preSelectedIndex: MutableState<Int>,
    private val astroText: MutableState<String>,
    private val selectedDate: MutableState<String>,
    private val astroInfo: MutableState<AstroInfo?>,
    private val dialogState: MutableState<Boolean>,
    private val showDialogState: MutableState<Boolean>,
    private val currentDate: MutableState<LocalDate>,
    private val context: Context,
    private val isRewarded: MutableState<Boolean>,
) {

    /**
     * Marked operator so an instance is called like a function with the scaffold's padding. The
     * padding is applied before offset and background, so the background fills only the padded
     * area and moves up 5dp with the content.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .offset(y = -5.dp)
                .background(color = MaterialTheme.colorScheme.mainBackground)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The remember key is the MutableState holder, not its value, so the lambda is
                    // built once per holder and reads the current date at click time. java.time
                    // clamps the day, so 2024-03-31 minus one month gives 2024-02-29.
                    val prevClick = remember(currentDate) { { currentDate.value = currentDate.value.minusMonths(1) } }
                    Button(
                        onClick = prevClick,
                        colors = ButtonDefaults.buttonColors(containerColor = CurrentDayColor)
                    ) { 
                        androidx.compose.material3.Text("<")
                    }
                    // Reading currentDate.value here makes this part recompose after an arrow
                    // click. Month prints as its enum name, so the title reads like "MARCH 2024".
                    val date = currentDate.value
                    Text(
                        text = "${date.month} ${date.year}",
                        color = MaterialTheme.colorScheme.textColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                    // Clamping in plusMonths can move the day-of-month over repeated clicks, for
                    // example 2024-01-31 to 2024-02-29 and then to 2024-03-29.
                    val nextClick = remember(currentDate) { { currentDate.value = currentDate.value.plusMonths(1) } }
                    Button(
                        onClick = nextClick,
                        colors = ButtonDefaults.buttonColors(containerColor = CurrentDayColor)
                    ) {
                         androidx.compose.material3.Text(">")
                    }
                }
                // Gets the full currentDate, day included, not only the month shown in the title.
                DateInfoHeader(currentDate.value)
                AppodealBanner()
                // Shared selection callback. The date goes into selectedDate and the info text
                // into astroText. A null info stores an empty string and still sets
                // dialogState, but the dialog below stays hidden until astroInfo is non-null.
                val selectionProvider = remember(preSelectedIndex, astroText, selectedDate, astroInfo, dialogState) {
                    { index: Int, date: LocalDate, info: AstroInfo? ->
                        preSelectedIndex.value = index
                        // LocalDate.toString gives the ISO form, such as "2024-03-05", and that
                        // string becomes the dialog title.
                        selectedDate.value = date.toString()
                        astroText.value = info?.toString() ?: ""
                        astroInfo.value = info
                        dialogState.value = true
                    }
                }
                // Gets preSelectedIndex.value, which the selection callback sets, so the selected
                // index follows the latest choice. The last lambda takes a date and a myanmarDate
                // and navigates to that day's note screen.
                CalendarGrid(
                    currentDate.value,
                    todayDate,
                    preSelectedIndex.value,
                    navigator,
                    noteViewModel,
                    selectionProvider,
                    { date, myanmarDate -> navigator.push(DayNoteScreen(noteViewModel, date, myanmarDate)) }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Both conditions are needed. Closing the dialog clears only dialogState, so
                // astroInfo and the texts keep their values. A later selection with null info sets
                // astroInfo to null, so the flag is true but nothing shows until a selection with
                // non-null info.
                if (dialogState.value && astroInfo.value != null) {
                    val containerColor = MainBackground
                    // Dismissing from outside and pressing OK do the same thing: both clear only
                    // the flag.
                    val onDismiss = remember(dialogState) { { dialogState.value = false } }
                    AlertDialog(
                        onDismissRequest = onDismiss,
                        confirmButton = {
                            Button(
                                onClick = { dialogState.value = false },
                                colors = ButtonDefaults.buttonColors(containerColor = CurrentDayColor)
                            ) {
                                Text("OK")
                            }
                        },
                        title = { Text(selectedDate.value) },
                        text = { Text(astroText.value) },
                        containerColor = containerColor
                    )
                }
                // Independent of day selection. This dialog shows fixed "Info" text and closes the
                // same way, by clearing showDialogState.
                if (showDialogState.value) {
                    // The border gradient runs from CurrentDayColor to MainBackground at half
                    // alpha, starting at x = 1 and clipped to 25dp rounded corners.
                    val modifier = Modifier
                        .border(
                            width = 2.dp,
                            brush = Brush.horizontalGradient(
                                colors = listOf(CurrentDayColor, MainBackground.copy(alpha = 0.50f)),
                                startX = 1f
                            ),
                            shape = RoundedCornerShape(25.dp)
                        )
                    val containerColor = MainBackground
                    val onClose = remember(showDialogState) { { showDialogState.value = false } }
                    AlertDialog(
                        onDismissRequest = onClose,
                        confirmButton = {
                            Button(
                                onClick = { showDialogState.value = false },
                                colors = ButtonDefaults.buttonColors(containerColor = CurrentDayColor)
                            ) {
                                Text("OK")
                            }
                        },
                        modifier = modifier,
                        title = { Text("Info") },
                        text = { Text("Info") },
                        containerColor = containerColor
                    )
                }
            }
        }
    }
}
