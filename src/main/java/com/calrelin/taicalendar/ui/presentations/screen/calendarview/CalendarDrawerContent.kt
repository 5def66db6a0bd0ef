/*
 * Builds the content of the calendar screen's modal navigation drawer: a header with the app icon,
 * title and credit line, then a divider and one NavigationDrawerItem for each entry of items. The
 * class holds the screen's shared state and handles. Its composable invoke reads selectedItemIndex
 * to highlight the current entry and to pick that entry's selected icon. A click passes all of
 * these, plus the clicked index, to a new CalendarItemAction and runs it at once, so the drawer's
 * reaction to a click is decided there rather than here.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator

import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.ui.theme.CurrentDayColor
import com.calrelin.taicalendar.ui.theme.getTextColor

import kotlinx.coroutines.CoroutineScope

/**
 * Every constructor argument is passed through unchanged to CalendarItemAction on click. Only
 * selectedItemIndex is also read here, during composition.
 */
internal class CalendarDrawerContent(
    private val selectedItemIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val navigator: Navigator,
    private val drawerState: DrawerState,
    private val noteViewModel: NoteViewModel,
    private val onOpenPlayStore: () -> Unit,
    private val context: Context,
) {
    /**
     * Called as content() inside a composable. Because it reads selectedItemIndex.value, a change
     * to that state recomposes the drawer items.
     */
    @Composable
    operator fun invoke() {
        ModalDrawerSheet {
            // Header column is centered across the full drawer width, with 16dp padding on all
            // sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The icon is cropped to a circle inside a 100dp square.
                Image(
                    painter = painterResource(id = R.drawable.icon_tai_calendar),
                    contentDescription = "Icon Tai Calendar",
                    modifier = Modifier
                        .size(100.dp)
                        .clip(CircleShape),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The title is a fixed string written as Unicode escapes. Both header texts take
                // their color from getTextColor on the current color scheme.
                Text(
                    text = "\u1015\u1075\u103a\u1038\u101a\u1035\u1019\u103a\u1088\u101d\u107c\u103a\u1038\u1010\u1086\u1038",
                    style = MaterialTheme.typography.headlineMedium,
                    color = MaterialTheme.colorScheme.getTextColor()
                )
                Text(
                    text = "Developed by Example Studio \u00a9",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.getTextColor()
                )
            }

            // A divider and a 16dp gap separate the header from the item list.
            Divider()
            Spacer(Modifier.height(16.dp))

            // An item's position in items is its index. For example, entry 0 shows as selected
            // while selectedItemIndex holds 0, and a click on it passes 0 to CalendarItemAction.
            items.forEachIndexed { index, item ->
                val selected = index == selectedItemIndex.value
                // Only the selected container color is overridden, to CurrentDayColor at half
                // alpha; all other colors keep the NavigationDrawerItemDefaults values. The label
                // and the badge below both come from CalendarScreenItemContent for the same item
                // and differ only in the second argument, 0 or 1.
                val colors = NavigationDrawerItemDefaults.colors(
                    selectedContainerColor = CurrentDayColor.copy(alpha = 0.5f),
                )

                // The MutableState itself, not its current value, goes to CalendarItemAction, so it
                // reads the latest selection and can update it.
                NavigationDrawerItem(
                    label = { CalendarScreenItemContent(item, 0)() },
                    selected = selected,
                    onClick = {
                        CalendarItemAction(
                            index,
                            scope,
                            navigator,
                            drawerState,
                            noteViewModel,
                            onOpenPlayStore,
                            context,
                            selectedItemIndex
                        )()
                    },
                    modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                    icon = {
                        Icon(if (selected) item.selectedIcon else item.unSelectedIcon, contentDescription = item.title)
                    },
                    badge = { CalendarScreenItemContent(item, 1)() },
                    colors = colors
                )
            }
        }
    }
}
