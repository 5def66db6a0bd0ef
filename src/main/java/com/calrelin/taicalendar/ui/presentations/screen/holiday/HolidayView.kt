/*
 * Builds the holiday screen: a header row whose button closes the drawer and then pops the
 * navigator, a banner, and the holiday list. HolidayView starts both view-model fetches once, with
 * the current year. HolidayList collects the view model's two state flows and recomposes whenever
 * either one emits. HolidayItem draws each entry by passing the Holiday's day, month and year
 * through Helper to build a round date badge beside a column with the name and the Tai date. All
 * three composables are marked as needing API 26.
 */
package com.calrelin.taicalendar.ui.presentations.screen.holiday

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.navigator.LocalNavigator

import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.ui.presentations.components.AppodealBanner
import com.calrelin.taicalendar.ui.presentations.screen.holiday.data.Holiday
import com.calrelin.taicalendar.ui.presentations.screen.holiday.viewmodel.HolidayViewModel
import com.calrelin.taicalendar.ui.theme.mainBackground
import com.calrelin.taicalendar.utils.Helper

import java.time.Year

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

/**
 * The date parts are joined into one "day/month/year" string with no zero padding, so day 5 and
 * month 1 give "5/1/" followed by the year. The same string goes to both convertDateFormat and
 * convertWesternToTaiDate, so both helpers must accept that shape.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun HolidayItem(holiday: Holiday) {
    Column(
        modifier = Modifier
            .padding(5.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The badge stays 60dp whatever the text length, and anything drawn outside the circle
            // is clipped. The text is fixed black on mainBackground and does not follow the theme.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(mainBackground),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = Helper.convertDateFormat("${holiday.day}/${holiday.month}/${holiday.year}"),
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
            Column(modifier = Modifier.padding(start = 10.dp)) {
                // The names are joined with ", " first, then converted by convertEngToTai, then
                // passed through replaceLuenString, in that order. An empty holidayNames list
                // hands an empty string to the helpers.
                Text(
                    text = Helper.replaceLuenString(Helper.convertEngToTai(holiday.holidayNames.joinToString(", "))),
                    fontSize = 18.sp,
                    fontFamily = MaterialTheme.typography.headlineLarge.fontFamily,
                )
                Text(
                    text = Helper.convertWesternToTaiDate("${holiday.day}/${holiday.month}/${holiday.year}"),
                )
            }
        }
    }
}

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun HolidayList(viewModel: HolidayViewModel) {
    // collectAsState subscribes to the flow while this composable stays composed, and each new
    // list triggers a recomposition.
    val holidays by viewModel.holidays.collectAsState()
    val taiHolidays by viewModel.taiHolidays.collectAsState()

    // Only holidays decides when the list appears, so items already in taiHolidays stay hidden
    // while holidays is empty.
    if (holidays.isEmpty()) {
        // This text stays for as long as holidays is empty, whatever the reason, including a fetch
        // that returns nothing.
        Text("Loading...")
    } else {
        LazyColumn {
            // taiHolidays are emitted first and holidays after, with no merging or sorting between
            // the two lists.
            item { HolidayTitleItem() }
            // These items have no keys, so each row is identified only by its position in the
            // list.
            items(taiHolidays) { holiday ->
                HolidayItem(holiday)
            }
            item { HolidaySectionItem() }
            items(holidays) { holiday ->
                HolidayItem(holiday)
            }
        }
    }
}

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun HolidayView(
    model: HolidayViewModel = koinViewModel(),
    drawerState: DrawerState,
) {
    // Year.now() reads the system clock in the device's default time zone on every composition.
    val year = Year.now()
    // The scope belongs to this composition, so a close-and-pop that is still running gets
    // cancelled if the screen leaves composition first.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this runs once while the screen stays in composition, so it keeps the year
    // from its first run even when later recompositions read a newer one.
    LaunchedEffect(Unit) {
        // Both fetches run in order in this one coroutine, so the second call starts only after
        // the first returns.
        model.fetchHolidays(year.value)
        // Both calls receive the same year value, so the two lists always cover one calendar year.
        model.fetchTaiHolidays(year.value)
    }

    // This is nullable outside a Voyager navigator, which is why the pop below uses a safe call.
    val navigator = LocalNavigator.current

    // The 16dp padding surrounds the whole screen, so the header, the banner and the list all
    // share the same inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Button(
                    onClick = {
                        scope.launch {
                            // close() suspends until the drawer animation finishes, so the pop
                            // happens with the drawer already shut; with no navigator, only the
                            // drawer closes.
                            drawerState.close()
                            navigator?.pop()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                ) {
                    // The button draws the settings drawable, with no content description for
                    // accessibility.
                    Icon(
                        painter = painterResource(R.drawable.settings),
                        contentDescription = null
                    )
                }

                Text(
                    text = "\u101d\u107c\u103a\u1038\u101c\u102d\u102f\u101d\u103a\u1088\u1075\u1062\u107c\u103a",
                    fontSize = 25.sp,
                    fontFamily = MaterialTheme.typography.headlineLarge.fontFamily,
                )
            }

            // Ads
            AppodealBanner()

            // Holiday List
            HolidayList(model)
        }
    }
}
