/*
 * Drives the whole app through MainActivity to check notes end to end. A save with empty fields
 * shows a toast and stores nothing. A note saved from the form or through NoteViewModel.addNote
 * puts a "Note Icon" on its day's cell, a long press on a cell lists only that day's notes, and
 * deleting from that list removes the note. The NoteViewModel taken from Koin's GlobalContext is
 * polled with idleUntil after each UI and direct change. The sections must run in the order
 * written, because each one starts on the screen the previous one left.
 */
package com.calrelin.taicalendar.ui.presentations.screen.note

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.MainActivity
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.assumeRealm
import com.calrelin.taicalendar.idleUntil
import com.calrelin.taicalendar.ui.presentations.screen.calendarview.items
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import com.calrelin.taicalendar.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * Fixes screen size and density so the calendar and drawer layout, and the tap at the root's right
 * edge, are the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class NotesTest {
    /**
     * This rule launches no activity; the test starts MainActivity itself with ActivityScenario
     * once the store has been cleared.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    /** The calendar cell whose Gregorian number (its first text) is [day]. */
    private fun cell(day: LocalDate) = SemanticsMatcher("day ${day.dayOfMonth}") {
        // Compares only the node's first text with the day number without padding, e.g. the 5th
        // matches "5"; any node whose first text is that number matches too.
        it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == day.dayOfMonth.toString()
    }

    /**
     * Reads the current value only; callers poll it with idleUntil, since saves and deletes land
     * later.
     */
    private fun titles(vm: NoteViewModel) = vm.notes.value.map { it.title }

    @Test
    fun notesAreSavedShownOnTheirDaysAndDeletedById() {
        // Its check runs before any stored note is touched.
        assumeRealm()
        val vm = GlobalContext.get().get<NoteViewModel>()
        // Removes every stored note by id so the icon counts below start from zero; the next line
        // waits until the list is empty.
        vm.notes.value.forEach { vm.deleteNote(it.id) }
        assertTrue(idleUntil(5_000) { vm.notes.value.isEmpty() })
        val today = LocalDate.now()
        // Picks a day in the same month: on the 1st it takes the 2nd, otherwise the day before,
        // e.g. the 15th gives the 14th, so both cells belong to the current month.
        val other = if (today.dayOfMonth == 1) today.plusDays(1) else today.minusDays(1)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            lateinit var delete: String
            // The delete label is read from resources inside onActivity and used later as a
            // content description.
            scenario.onActivity { delete = it.getString(R.string.delete) }
            // Opens the drawer, picks its fourth item, then opens the form through "Add Note".
            compose.onNodeWithContentDescription("menu").performClick()
            compose.onNodeWithText(items[3].title).performClick()
            compose.onNodeWithContentDescription("Add Note").performClick()

            // both fields are required: a toast, nothing saved
            val save = compose.onNodeWithText("သိမ်းဆည်းမည်")
            // The save interaction is a lookup by text rather than a fixed node, so it can be
            // clicked again on later screens.
            save.performClick()
            compose.waitForIdle()
            // Exactly one toast means the empty save was refused with a message, and the next line
            // confirms nothing was stored.
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals(emptyList<String>(), titles(vm))

            // The order of the editable fields decides the roles: the first takes the title, which
            // titles(vm) reads back, and the second takes the other text.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Today's note")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("first")
            save.performClick()
            // Waits up to 5 seconds until the store holds exactly this one title.
            assertTrue(idleUntil(5_000) { titles(vm) == listOf("Today's note") })
            compose.onNodeWithText("Today's note").assertExists()
            // a note on another day, stored under the key AddNoteScreen builds for its date
            vm.addNote("Other day's note", "second", Helper.convertLocalDateFormat(Helper.convertLocalToDate(other)))
            assertTrue(idleUntil(5_000) { titles(vm).size == 2 })
            back()

            // the drawer is still open on return: a tap beside it closes it
            compose.onNodeWithText(items[3].title).assertIsDisplayed()
            compose.onRoot().performTouchInput { click(centerRight) }
            // Exactly two icons, one per day with a note; clearing the store at the start rules
            // out any others.
            compose.onAllNodesWithContentDescription("Note Icon").assertCountEquals(2)
            compose.onNode(cell(today) and hasContentDescription("Note Icon")).assertExists()
            compose.onNode(cell(other) and hasContentDescription("Note Icon")).assertExists()

            // A long press opens that day's note list; each list must show its own note and none
            // of the other day's.
            compose.onNode(cell(today)).performTouchInput { longClick() }
            compose.onNodeWithText("Today's note").assertExists()
            compose.onAllNodesWithText("Other day's note").assertCountEquals(0)
            back()

            compose.onNode(cell(other)).performTouchInput { longClick() }
            compose.onNodeWithText("Other day's note").assertExists()
            compose.onAllNodesWithText("Today's note").assertCountEquals(0)
            // Deleting from the other day's list must leave only today's note in the store, and
            // one icon on the calendar after going back.
            compose.onNodeWithContentDescription(delete).performClick()
            assertTrue(idleUntil(5_000) { titles(vm) == listOf("Today's note") })
            back()
            compose.onAllNodesWithContentDescription("Note Icon").assertCountEquals(1)
            compose.onNode(cell(today) and hasContentDescription("Note Icon")).assertExists()

            // the day's add button opens AddNoteScreen for that day; the note is saved under that day
            compose.onNode(cell(other)).performTouchInput { longClick() }
            // "Add" in the day's list opens the form for that day.
            compose.onNodeWithContentDescription("Add").performClick()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Added on its day")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("third")
            save.performClick()
            // Checks only that the title is present, since today's note is still stored as well.
            assertTrue(idleUntil(5_000) { "Added on its day" in titles(vm) })
            back()
            // Reopening the other day's list shows the new note and not today's, so the note was
            // stored under that day's date.
            compose.onNode(cell(other)).performTouchInput { longClick() }
            compose.onNodeWithText("Added on its day").assertExists()
            compose.onAllNodesWithText("Today's note").assertCountEquals(0)
        }
    }
}
