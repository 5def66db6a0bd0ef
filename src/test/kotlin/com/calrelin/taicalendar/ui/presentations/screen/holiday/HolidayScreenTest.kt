/*
 * Checks that HolidayScreen lists the current year's first Tai special day at the top and
 * Independence Day further down. Each entry must appear with a "dd MMM" label and its Tai date.
 * Expected values come from the helpers the app code exposes, TaiDate.shanSpecialDays over
 * MyanmarDate and Helper's conversions, so the test checks placement and formatting rather than
 * the calendar arithmetic. It waits up to 20 seconds for the title before it queries anything.
 */
package com.calrelin.taicalendar.ui.presentations.screen.holiday

import androidx.activity.ComponentActivity
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.TaiDate
import com.calrelin.taicalendar.ui.theme.TaiCalendarTheme
import com.calrelin.taicalendar.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class HolidayScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    @Test
    fun listsThisYearsTaiDaysThenItsHolidaysWithTaiNamesAndDates() {
        compose.setContent { TaiCalendarTheme { Navigator(HolidayScreen(rememberDrawerState(DrawerValue.Closed))) } }
        // Taken from the device clock, so the expected first day and its labels change from year
        // to year.
        val year = LocalDate.now().year
        val title = "\u101d\u107c\u103a\u1038\u101c\u103d\u1004\u103a\u1088\u101a\u1082\u103a\u1087\u1010\u1086\u1038"
        compose.waitUntil(20_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }

        // The first Tai special day of the year comes first, right under the title.
        val first = generateSequence(LocalDate.of(year, 1, 1)) { it.plusDays(1) }
            .first { TaiDate.shanSpecialDays(MyanmarDate.of(it.year, it.monthValue, it.dayOfMonth)).isNotEmpty() }
        // Matches any node with a text of two digits, a space and three word characters, such as
        // "04 Jan". Sorting by top edge makes the first match the day label nearest the title.
        val days = compose.onAllNodes(SemanticsMatcher("a day") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { Regex("\\d\\d \\w{3}").matches(it.text) } == true
        }).fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
        // For 5 January the pattern gives "05 Jan". single() also requires that the top day node
        // carries exactly one text.
        assertEquals(first.format(DateTimeFormatter.ofPattern("dd MMM")), days.first().config[SemanticsProperties.Text].single().text)
        // Helper takes day/month/year without zero padding, e.g. "5/1/2025" for 5 January, and
        // onFirst allows the same Tai date to be shown more than once.
        compose.onAllNodesWithText(Helper.convertWesternToTaiDate("${first.dayOfMonth}/${first.monthValue}/$year"))
            .onFirst().assertExists()

        // Independence Day, 4 January, under its Tai name with its day and Tai date.
        val name = Helper.replaceLuenString(Helper.convertEngToTai("Independence Day"))
        // The name is built through convertEngToTai and then replaceLuenString, so it matches only
        // if the screen shows the name after both conversions.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
        // These two checks are not tied to the name's row: any "04 Jan" node and any node with the
        // Tai date of 4/1 pass.
        compose.onAllNodesWithText("04 Jan").onFirst().assertExists()
        compose.onAllNodesWithText(Helper.convertWesternToTaiDate("4/1/$year")).onFirst().assertExists()
    }
}
