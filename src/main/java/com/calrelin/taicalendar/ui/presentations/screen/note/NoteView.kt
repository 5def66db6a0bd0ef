/*
 * Renders the notes screen and one card per note. NoteView collects the view model's notes state,
 * so the screen recomposes whenever the list changes. It shows a header with a back button, then
 * either a placeholder text or the notes newest first, then a banner. A floating button pushes
 * AddNoteScreen with today's date. Each card is drawn by NoteItem, which only reports delete
 * clicks, and NoteView turns those into deleteNote(note.id) on the view model.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.ui.presentations.components.AppodealBanner
import com.calrelin.taicalendar.ui.presentations.screen.note.model.NoteData
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.mainBackground
import java.time.LocalDate

/**
 * Needs API 26 because java.time.LocalDate is only available from Android O.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun NoteView(
    noteViewModel: NoteViewModel,
) {
    // The `by` delegate reads the current value of the collected state, and each new emission
    // triggers recomposition.
    val notes by noteViewModel.notes.collectAsState()
    // The navigator can be null, so the safe calls below make back and add do nothing when no
    // navigator is provided.
    val navigator = LocalNavigator.current
    // This is read again on every recomposition, so the add button passes the date from the latest
    // composition.
    val date = LocalDate.now()

    // A Box is used so the floating button can overlay the bottom-end corner above the column's
    // content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Button(
                    onClick = {
                        navigator?.pop()
                    },
                    colors = ButtonDefaults.buttonColors(Color.Transparent),
                ) {
                    Icon(
                        Icons.Default.ArrowBackIosNew, stringResource(id = R.string.back)
                    )
                }
                Text(
                    text = "\u1015\u1015\u103a\u1089\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038",
                    fontSize = 25.sp,
                    fontFamily = MaterialTheme.typography.headlineLarge.fontFamily
                )
            }
            if (notes.isEmpty()) {
                Text("No note ...")
            } else {
                // Newest notes first
                LazyColumn() {
                    // reversed() builds a new list, so the view model's order is untouched; for
                    // example, stored [a, b, c] is shown as c, b, a.
                    items(notes.reversed()) { note ->
                        NoteItem(note = note) {
                            // Deletes by id rather than position, so reversing the display order
                            // cannot remove the wrong note.
                            noteViewModel.deleteNote(note.id)
                        }
                    }
                }

            }
            AppodealBanner()
        }
        // The same view model instance is handed to the add screen, so a note added there shows up
        // in this list.
        FloatingActionButton(
            onClick = {
                navigator?.push(AddNoteScreen(date, noteViewModel, navigator))

            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            contentColor = mainBackground
        ) {
            Icon(Icons.Default.Add, contentDescription = "Add Note")
        }

    }
}


/**
 * Draws one note as a rounded card; deletion is left to the caller through onDeleteClicked.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun NoteItem(
    note: NoteData,
    onDeleteClicked: () -> Unit,
) {
    // Modifier order matters: the top padding comes before background and leaves a gap outside the
    // card, and the padding after background insets the content inside it, with start 2 + 14 =
    // 16dp matching the end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .background(
                mainBackground.copy(.5f), RoundedCornerShape(15.dp)
            )
            .padding(start = 2.dp.plus(14.dp), top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight makes this text column fill the width left over after the delete button is
            // measured, keeping the button at the row's end.
            Column(modifier = Modifier
                .weight(2f)
            ) {

                Text(
                    text = note.title,
                    fontSize = 18.sp,
                    fontFamily = MaterialTheme.typography.headlineLarge.fontFamily
                )
                Text(
                    text = note.content,
                    fontSize = 14.sp,
                    fontFamily = MaterialTheme.typography.bodyLarge.fontFamily
                )
                // creationDate is already a string and is shown exactly as stored, with no
                // formatting here.
                Text(
                    text = note.creationDate,
                    fontSize = 10.sp,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily.Monospace
                )
            }
            Button(
                onClick = {
                    onDeleteClicked()
                }, colors = ButtonDefaults.buttonColors(Color.Transparent)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = stringResource(R.string.delete)
                )
            }
        }
    }
}
