/*
 * Builds the detail screen for one day: a header with a back button, the day's calendar text, its
 * Gregorian fields, a line of astrology values from Astro, and the notes saved for that day. On
 * first entry it asks NoteViewModel to load notes for the day, and it redraws whenever the view
 * model's findNoteByDate state changes. Adding a note pushes AddNoteScreen with the same view
 * model and navigator, and deleting calls deleteNote. The back and add buttons both go through the
 * Voyager navigator.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.AppodealBanner
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.utils.Helper
import java.time.LocalDate

/**
 * The annotation limits the function to API 26 (O), the level that added the java.time.LocalDate
 * API the screen reads throughout.
 */
@Composable
@RequiresApi(Build.VERSION_CODES.O)
fun DayNoteScreenDetails(
    noteViewModel: NoteViewModel,
    localDate: LocalDate,
    myanmarDate: MyanmarDate
    ) {

    // The navigator is null when no Voyager Navigator hosts this screen; the back and add buttons
    // then do nothing because they use safe calls.
    val navigator = LocalNavigator.current
    // Reading noteState.value below subscribes this composable, so each new list the view model
    // publishes causes a recomposition.
    val noteState = noteViewModel.findNoteByDate.collectAsState()
    // Astrology values come from myanmarDate, not localDate, so callers must pass two
    // values for the same day.
    val astro = Astro.of(myanmarDate)
    // Every astrology string on this screen uses the TAI language.
    val lang = Language.TAI

    // Keyed on Unit, the effect runs once when the screen enters composition and is not restarted
    // by recomposition or by new arguments.
    LaunchedEffect(Unit) {
        println("localDate: $localDate")
        // The date goes from LocalDate to Date and then through Helper's formatter, so notes match
        // only if they were stored under a string in that same format.
        val convertToDate = Helper.convertLocalToDate(localDate)
        val convertToString = Helper.convertLocalDateFormat(convertToDate)
        noteViewModel.findNoteByDate(convertToString)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top) {

        //Header
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The transparent container leaves only the gray arrow visible; tapping it pops this
            // screen off the navigator stack.
            Button(
                onClick = { navigator?.pop() },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "ArrowBack",
                        tint = Color.Gray
                    )
                }
            )
            // A fixed title string shown at 25sp in the theme's headline font family.
            Text(
                text = "\u1015\u102e\u108a\u101c\u102d\u1030\u107c\u103a\u101d\u107c\u103a\u1038\u1010\u1086\u1038 - \u101d\u107c\u103a\u1038\u1022\u102d\u1004\u103a\u1038\u1075\u102d\u1010\u103a\u1088",
                fontSize = 25.sp,
                fontFamily = MaterialTheme.typography.headlineLarge.fontFamily,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The calendar line comes from Helper.getTaiCalendar for the same LocalDate.
        Text(
            text = Helper.getTaiCalendar(localDate),
            modifier = Modifier.padding(start = 16.dp, top=0.dp, end=16.dp, bottom=0.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier= Modifier.padding(start = 16.dp, top=0.dp, end=16.dp, bottom=0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Month is an enum, so it prints as its upper-case English name; a March day shows
                // the year, a comma, then MARCH.
                Text(text = "${localDate.year}, ${localDate.month}")

                // The weekday name, such as TUESDAY, sits in a fixed 130 by 30 dp rounded box with
                // a half-transparent background.
                Text(
                    text = "${localDate.dayOfWeek}",
                    modifier = Modifier
                        .width(130.dp)
                        .height(30.dp)
                        .background(
                            color = mainBackground.copy(alpha = 0.5F),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(4.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )

                // The fields are not zero-padded, so the fifth of March prints as 5-3 followed by
                // the year.
                Text(text = "${localDate.dayOfMonth}-${localDate.monthValue}-${localDate.year}")
            }

            Text(
                text = "${localDate.dayOfMonth}",
                fontSize = 45.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Astronomy
        val astroText = "${if (astro.getAstrologicalDay(lang).isNotEmpty()) "${astro.getAstrologicalDay(lang)}\u104a" else ""} ${if (astro.getThamaphyu(lang).isNotEmpty()) "${astro.getThamaphyu(lang)}\u104a" else ""} ${if (astro.getYatpote(lang).isNotEmpty()) "${astro.getYatpote(lang)}\u104a" else ""} ${if (astro.getNakhat(lang).isNotEmpty()) "\u107c\u1076\u1062\u1010\u103a\u1088${astro.getNakhat(lang)}\u104a" else ""} ${if (astro.getYearName(lang).isNotEmpty()) "\u1015\u102e\u108a${astro.getYearName(lang)}\u104a" else ""} ${if (astro.getNagahle(lang).isNotEmpty()) "\u1081\u1030\u101d\u103a\u107c\u1075\u1083\u1038\u101d\u1062\u1086\u1087${astro.getNagahle(lang)}\u104a" else ""} ${if (astro.getMahayatkyan(lang).isNotEmpty()) "${astro.getMahayatkyan(lang)}\u104a" else ""} ${if (astro.getMahabote(lang).isNotEmpty()) "\u1019\u1083\u1087\u1081\u1083\u1087\u1015\u102f\u1010\u103a\u1089${astro.getMahabote(lang)}\u104a" else ""} ${if (astro.getMahayatkyan(lang).isNotEmpty()) "\u1019\u1083\u1087\u1081\u1083\u1087\u101a\u1085\u1010\u103a\u1089\u1075\u103b\u1062\u1019\u103a\u1038${astro.getMahayatkyan(lang)}\u104a" else ""} "
        // The padding before background sets a 16 dp margin outside the tinted box, and the
        // padding after it sets 8 dp of space inside the box.
        Text(
            text = astroText,
            modifier = Modifier
                .padding(start = 16.dp, top=0.dp, end=16.dp, bottom=0.dp)
                .background(
                    color = mainBackground.copy(alpha = 0.5F),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(8.dp)
        )

        // The first ad banner sits between the astrology box and the notes section.
        AppodealBanner()

        Spacer(modifier = Modifier.height(16.dp))

        // Note
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights of 2 and 1 split the row so the label column takes two thirds of the
            // width and the add button takes one third.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2F),
                verticalArrangement = Arrangement.Top
            ){
                // A fixed italic section label at 14sp, with a Divider drawn under it.
                Text(text = "\u1010\u1085\u1019\u103a\u1088\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038",
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic
                )
                Divider()
            }
            Button(
                // Opens the add-note screen for this day.
                onClick = { navigator?.push(AddNoteScreen(localDate, noteViewModel, navigator)) },
                modifier = Modifier.weight(1F),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                content = {
                    Icon(
                        imageVector = Icons.Filled.AddCircle,
                        contentDescription = "Add",
                        tint = Color.Black
                    )
                }
            )
        }

        // The placeholder appears whenever the current list is empty.
        if (noteState.value.isEmpty()) {
            Text(
                text = "No note ...",
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic
            )
        } else {
            // The items call passes no key, so rows are matched by position when a delete changes
            // the list.
            LazyColumn {
                // Tapping a note's delete button deletes it at once, with no confirmation. The list changes only
                // when the view model republishes findNoteByDate.
                items(noteState.value) { noteData ->
                    NoteItem(note = noteData, onDeleteClicked = { noteViewModel.deleteNote(noteData.id) })
                }
            }
        }
        // A second ad banner comes after the notes list, at the bottom of the column.
        AppodealBanner()
    }
}
