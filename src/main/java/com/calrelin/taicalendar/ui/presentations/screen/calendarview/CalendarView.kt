/*
 * Builds the main calendar screen: a modal navigation drawer filled from a fixed entry list,
 * wrapped around a scaffold that shows the month. CalendarScreen creates all screen state as
 * remembered holders and passes the same holders to both the drawer builder and the scaffold
 * builder, so a change made on one side is seen on the other. DateInfoHeader renders one bold line
 * of text from Helper.getTaiCalendar for a date. CalendarGrid lays a month out in seven columns,
 * shifting day 1 by its weekday, and turns each tap into an AstroInfo before passing it to its
 * caller.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BlurCircular
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.HMobiledata
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.NoteAlt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.material.icons.outlined.BlurCircular
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.HMobiledata
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.NoteAlt
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.domain.data.DrawerData
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.textColor
import com.calrelin.taicalendar.utils.Helper
import i404.tai.model.AstroInfo
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Eight drawer entries, in the order they are shown. Each pairs a title with a filled and an
 * outlined icon, so one entry can be drawn differently when it is selected.
 */
val items = listOf(
    DrawerData(
        title = "\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038\u1010\u1086\u1038",
        selectedIcon = Icons.Filled.CalendarMonth,
        unSelectedIcon = Icons.Outlined.CalendarMonth,
    ),
    DrawerData(
        title = "\u101d\u107c\u103a\u1038\u101c\u102d\u102f\u101d\u103a\u1088\u1075\u1062\u107c\u103a",
        selectedIcon = Icons.Filled.HMobiledata,
        unSelectedIcon = Icons.Outlined.HMobiledata,
    ),
    DrawerData(
        title = "\u1081\u1083\u1015\u102e\u108a\u101c\u102d\u1030\u107c\u103a\u101d\u107c\u103a\u1038",
        selectedIcon = Icons.Filled.Search,
        unSelectedIcon = Icons.Outlined.Search,
    ),
    DrawerData(
        title = "\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038",
        selectedIcon = Icons.Filled.NoteAlt,
        unSelectedIcon = Icons.Outlined.NoteAlt,
    ),
    DrawerData(
        title = "\u101a\u1062\u1019\u103a\u1038\u1081\u1083\u1088\u1010\u1083",
        selectedIcon = Icons.Filled.BlurCircular,
        unSelectedIcon = Icons.Outlined.BlurCircular,
    ),
    DrawerData(
        title = "Rate us",
        selectedIcon = Icons.Filled.StarRate,
        unSelectedIcon = Icons.Outlined.StarRate,
    ),
    DrawerData(
        title = "Share app",
        selectedIcon = Icons.Filled.Share,
        unSelectedIcon = Icons.Outlined.Share,
    ),
    DrawerData(
        title = "About",
        selectedIcon = Icons.Filled.Info,
        unSelectedIcon = Icons.Outlined.Info,
    )
)

/**
 * Needs API 26 because it uses java.time. The Scaffold padding lint is suppressed because the
 * scaffold content is built elsewhere and receives the state holders directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RequiresApi(Build.VERSION_CODES.O)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun CalendarScreen(context: Context) {

    // The month being displayed, starting at today. It is remembered, so it keeps any month the
    // user moves to across recompositions.
    val currentDate = remember { mutableStateOf(LocalDate.now()) }
    // The index of the tapped day in its month.
    val preSelectedIndex = remember(calculation = initialIndexState)
    // The tapped day's ISO date and astrology text: the title and text of its dialog.
    val selectedDate = remember { mutableStateOf("") }
    val astroText = remember { mutableStateOf("") }
    // Starts as null and has no value until one is assigned.
    val astro = remember { mutableStateOf<AstroInfo?>(null) }
    // These three flags all start false and are only passed on to the scaffold content.
    val expanded = remember { mutableStateOf(false) }
    val showDialogState = remember { mutableStateOf(false) }
    val isRewarded = remember { mutableStateOf(false) }
    // Not remembered, so it is re-read on every recomposition, whereas currentDate keeps its
    // value.
    val todayDate = LocalDate.now()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Tied to this composable's lifetime and cancelled when it leaves composition. DrawerState's
    // open and close are suspend functions, so a scope is needed to call them from click handlers.
    val scope = rememberCoroutineScope()
    // Saveable, so the highlighted drawer entry survives configuration changes. Its starting value
    // of 0 is the first entry in items.
    val selectedItemIndex = rememberSaveable { mutableStateOf(0) }

    // This value is nullable. The !! calls below throw if this screen is not hosted inside a
    // Voyager Navigator.
    val navigator = LocalNavigator.current

    // The drawer and the scaffold get the same NoteViewModel instance, so notes changed from
    // either side share one state.
    val noteViewModel: NoteViewModel = koinViewModel()

    // Opens the store listing for this app's own package name through an ACTION_VIEW intent, using
    // the Context that was passed in.
    val onOpenPlayStore: () -> Unit = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
        context.startActivity(intent)
    }

    // Each builder call returns a composable lambda, which the trailing () invokes right away.
    // gesturesEnabled lets a swipe open and close the drawer as well as the menu button.
    ModalNavigationDrawer(
        drawerContent = {
            CalendarDrawerContent(selectedItemIndex, scope, navigator!!, drawerState, noteViewModel, onOpenPlayStore, context)()
        },
        drawerState = drawerState,
        gesturesEnabled = true,
        content = {
            CalendarScreenScaffoldContent(
                scope, drawerState, showDialogState, todayDate, navigator!!, noteViewModel, preSelectedIndex,
                astroText, selectedDate, astro, expanded, currentDate, context, isRewarded
            )()
        },
    )
}

/**
 * The text is centred vertically in a row and padded 15dp from the start edge. Its font family
 * comes from headlineLarge, and its colour from the theme's textColor.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun DateInfoHeader(currentDate: LocalDate) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Column(modifier = Modifier.padding(start = 15.dp)) {

            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = Helper.getTaiCalendar(currentDate),
                fontSize = 18.sp,
                lineHeight = 35.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = MaterialTheme.typography.headlineLarge.fontFamily,
                color = MaterialTheme.colorScheme.textColor,
            )
        }
    }
}

/**
 * Builds the cells through CalendarGridContent. It wraps onDateSelected so the callback gets
 * AstroInfo(date, myanmarDate) in place of the raw Myanmar date. onLongClick is passed through
 * unchanged.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun CalendarGrid(
    currentDate: LocalDate,
    todayDate: LocalDate,
    selectedMonthIndex: Int,
    navigator: Navigator,
    noteViewModel: NoteViewModel,
    onDateSelected: (Int, LocalDate, AstroInfo?) -> Unit,
    onLongClick: (LocalDate, MyanmarDate) -> Unit,
) {

    // Accounts for leap years, so February 2024 gives 29 days and February 2023 gives 28.
    val daysInMonth = currentDate.lengthOfMonth()
    // Keeps the year and month and moves to day 1, so 2024-02-17 becomes 2024-02-01.
    val firstDayOfMonth = currentDate.withDayOfMonth(1)
    // ISO day-of-week runs from Monday = 1 to Sunday = 7, so column 0 works as Sunday. A month
    // starting Wednesday (3) puts day 1 at index 3. A month starting Sunday (7) gets seven
    // zero-size blanks, so no empty row shows.
    val startDayOffset = firstDayOfMonth.dayOfWeek.value
    // Printed to standard output on every composition of the grid.
    println("start Day offset: $startDayOffset")

    // Fixed(7) splits the full width into seven equal columns, one per weekday. Cell i of the
    // content therefore lands in row i / 7 and column i % 7.
    LazyVerticalGrid(
        columns = GridCells.Fixed(7),
        modifier = Modifier.fillMaxWidth(),
        content = CalendarGridContent(
            startDayOffset, daysInMonth, currentDate, todayDate, selectedMonthIndex, navigator, noteViewModel,
            { index, date, myanmarDate -> onDateSelected(index, date, AstroInfo(date, myanmarDate)) },
            onLongClick
        )
    )
}
