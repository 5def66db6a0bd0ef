/*
 * Drives the calendar screen of MainActivity on a fixed 400 by 860 dp xhdpi configuration. The
 * helpers find a day cell by the first text of a clickable node, find a month heading by its month
 * enum name and year, and step the shown month with the > and < buttons until it reaches a target.
 * The tests cover the month grid and today's highlight read from a window capture, month
 * navigation, the day's astrology dialog and notes screen, and each drawer entry. Every test needs
 * Realm and is skipped without it.
 */
package com.calrelin.taicalendar.ui.presentations.screen.calendarview

import android.content.Intent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.MainActivity
import com.calrelin.taicalendar.assumeRealm
import com.calrelin.taicalendar.captureWindow
import com.calrelin.taicalendar.ui.theme.CurrentDayColor
import com.calrelin.taicalendar.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class CalendarScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    /**
     * The seven weekday headings of the grid, each of which must be present.
     */
    private val weekdays = listOf(
        "\u1010\u102d\u1010\u103a\u1089", "\u1078\u107c\u103a", "\u1075\u1062\u107c\u103a\u1038",
        "\u1015\u102f\u1010\u103a\u1089", "\u107d\u1010\u103a\u1038", "\u101e\u102f\u1075\u103a\u1038",
        "\u101e\u101d\u103a"
    )
    /**
     * Expected data of both the store view intent and the shared text.
     */
    private val storeLink = "https://play.google.com/store/apps/details?id=com.calrelin.taicalendar"

    /** The day cell whose Gregorian number (its first text) is [day]. */
    private fun cell(day: Int) = compose.onNode(hasClickAction() and SemanticsMatcher("day $day") {
        // Only the first text counts, so another number shown inside a cell, or elsewhere, does
        // not match a day.
        it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "$day"
    })

    /**
     * For example, November 2024 is found by the text NOVEMBER 2024.
     */
    private fun month(ym: YearMonth) = compose.onNodeWithText("${ym.month} ${ym.year}")

    private fun goTo(target: YearMonth) {
        // Starts from the current month, which the screen shows after launch.
        var shown = YearMonth.now()
        while (shown != target) {
            // Each click moves one month; from March 2025 to November 2024 it clicks < four times.
            compose.onNodeWithText(if (shown < target) ">" else "<").performClick()
            shown = if (shown < target) shown.plusMonths(1) else shown.minusMonths(1)
        }
        month(target).assertExists()
    }

    @Test
    fun monthGridShowsWeekdaysEveryDayAndHighlightsToday() {
        assumeRealm()
        val today = LocalDate.now()
        // The text that Helper builds for today's Tai date must appear.
        compose.onNodeWithText(Helper.getTaiCalendar(today)).assertExists()
        weekdays.forEach { compose.onNodeWithText(it).assertExists() }
        (1..today.lengthOfMonth()).forEach { cell(it).assertExists() }
        // One day past the month's length must not exist; for example, there is no 31 in a 30-day
        // month.
        compose.onNode(hasClickAction() and SemanticsMatcher("day ${today.lengthOfMonth() + 1}") {
            it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "${today.lengthOfMonth() + 1}"
        }).assertDoesNotExist()

        // Today's cell is filled with CurrentDayColor; another day's is not.
        val window = compose.activity.captureWindow()
        // Fraction of the pixels inside r that exactly match CurrentDayColor's ARGB, from 0 to 1;
        // an empty rect gives 0/0, which is NaN and fails both checks below.
        fun highlighted(r: Rect): Float {
            val px = (r.left.toInt() until r.right.toInt()).flatMap { x ->
                (r.top.toInt() until r.bottom.toInt()).map { y -> window.getPixel(x, y) }
            }
            return px.count { it == CurrentDayColor.toArgb() }.toFloat() / px.size
        }
        // Day 1 is the unhighlighted comparison, or day 2 when today is the 1st.
        val other = if (today.dayOfMonth == 1) 2 else 1
        // More than 30% of today's cell must be the highlight colour, and less than 1% of the
        // other cell.
        assertTrue(highlighted(cell(today.dayOfMonth).fetchSemanticsNode().boundsInWindow) > 0.3f)
        assertTrue(highlighted(cell(other).fetchSemanticsNode().boundsInWindow) < 0.01f)

        compose.onNodeWithContentDescription("More").performClick()
        compose.onAllNodesWithText("Info").assertCountEquals(2)
    }

    @Test
    fun nextThenPreviousChangesTheMonthAndItsDays() {
        assumeRealm()
        val now = YearMonth.now()
        // From the current month, > shows the next month and its last day, and < brings back the
        // current month and its last day.
        compose.onNodeWithText(">").performClick()
        month(now.plusMonths(1)).assertExists()
        cell(now.plusMonths(1).lengthOfMonth()).assertExists()
        compose.onNodeWithText("<").performClick()
        month(now).assertExists()
        cell(now.lengthOfMonth()).assertExists()
    }

    @Test
    fun tapShowsTheDaysAstrologyAndLongPressOpensItsNotes() {
        assumeRealm()
        // 15 November 2024: the full moon of Tazaungmon, a public holiday.
        goTo(YearMonth.of(2024, 11))
        // Only the holiday's cell carries this text; the day before must lack it.
        cell(15).assert(hasText("\u1019\u1030\u107c\u103a\u1038"))
        cell(14).assert(hasText("\u1019\u1030\u107c\u103a\u1038").not())

        // A tap opens the astrology dialog, which is titled with the ISO date.
        cell(15).performClick()
        compose.onNodeWithText("2024-11-15").assertExists()
        // Reads the single text of the unmerged node that contains this label.
        val text = compose.onNode(hasText("\u101d\u107c\u103a\u1038: ", substring = true), useUnmergedTree = true)
            .fetchSemanticsNode().config[SemanticsProperties.Text].single().text
        // The text must start with the full label and span exactly 17 lines.
        assertTrue(text, text.startsWith("\u101d\u107c\u103a\u1038\u101c\u102d\u102f\u101d\u103a\u1088: "))
        assertEquals(text, 17, text.lines().size)
        // OK closes the dialog, so its date title disappears.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("2024-11-15").assertDoesNotExist()

        // A long press opens the notes screen, which shows the date as day-month-year and the
        // weekday's enum name.
        cell(15).performTouchInput { longClick() }
        compose.onNodeWithText("15-11-2024").assertExists()
        compose.onNodeWithText("FRIDAY").assertExists()
    }

    @Test
    fun drawerItemsOpenTheirScreensTheStoreAndTheShareSheet() {
        assumeRealm()
        val app = shadowOf(compose.activity)
        // Drains the activities started during launch, so nextStartedActivity later returns only
        // those the drawer starts.
        while (app.nextStartedActivity != null) Unit
        // A drawer entry is the clickable node showing the title of items at index i.
        fun item(i: Int) = compose.onNode(hasText(items[i].title) and hasClickAction())
        fun click(i: Int) {
            // The drawer is opened from the menu button only when the entry is not already
            // visible.
            if (!item(i).isDisplayed()) compose.onNodeWithContentDescription("menu").performClick()
            item(i).performClick()
        }
        fun back() {
            // Back is sent through the dispatcher on the UI thread, after which the current
            // month's calendar must show again.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            month(YearMonth.now()).assertExists()
        }
        // Entries that push a screen, keyed by index, each with a text that the screen must show;
        // entries 0, 5 and 6 are checked separately below.
        val pushed = mapOf(
            1 to "\u101d\u107c\u103a\u1038\u101c\u103d\u1004\u103a\u1088\u101a\u1082\u103a\u1087\u1010\u1086\u1038",
            2 to "\u101d\u107c\u103a\u1038\u1019\u102d\u1030\u101d\u103a\u1088\u107c\u1086\u1089",
            3 to "\u1015\u1015\u103a\u1089\u1019\u1062\u1086\u1010\u103d\u1004\u103a\u1038",
            4 to "6:01-8:24",
            7 to "About us",
        )
        pushed.forEach { (i, text) ->
            click(i)
            // Waits up to ten seconds for the text, then requires that the calendar heading is
            // gone.
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            month(YearMonth.now()).assertDoesNotExist()
            back()
        }

        // Entry 5 stays selected and starts a view intent for the store link.
        click(5)
        item(5).assertIsSelected()
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(storeLink, view.dataString)

        // Entry 6 starts a chooser that wraps a send intent carrying the store link as its text.
        click(6)
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(storeLink, share.getStringExtra(Intent.EXTRA_TEXT))

        // Entry 0 returns to the calendar: it becomes selected and the drawer closes, so the entry
        // is no longer displayed.
        click(0)
        item(0).assertIsSelected()
        compose.waitForIdle()
        assertTrue(!item(0).isDisplayed())
        month(YearMonth.now()).assertExists()
    }
}
