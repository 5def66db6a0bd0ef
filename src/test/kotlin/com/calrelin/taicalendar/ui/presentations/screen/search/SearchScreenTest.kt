/*
 * Checks SearchScreen in a Voyager Navigator. On open it must show today's date as converted by
 * Helper.convertWesternToTaiDateDetails. After a date is chosen in the platform DatePickerDialog,
 * it must show that date in day/month/year form together with its converted details. The dialog is
 * reached through Robolectric's ShadowDialog, and its date is set and confirmed on the UI thread.
 */
package com.calrelin.taicalendar.ui.presentations.screen.search

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.ui.theme.TaiCalendarTheme
import com.calrelin.taicalendar.utils.Helper
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    @Test
    fun convertsTodayAndADatePickedInJanuary() {
        compose.setContent { TaiCalendarTheme { Navigator(SearchScreen()) } }
        val today = LocalDate.now()
        // Helper takes day/month/year without zero padding, built here from today's fields.
        compose.onNodeWithText(Helper.convertWesternToTaiDateDetails("${today.dayOfMonth}/${today.monthValue}/${today.year}"))
            .assertExists()

        // Clicking this text opens the dialog, and getLatestDialog returns the one just shown.
        compose.onNodeWithText("ေရြးရန်နိပ်ပါ").performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        compose.runOnUiThread {
            // DatePickerDialog counts months from 0, so 0 is January: this sets 31 January 2025,
            // and the positive button confirms it.
            picker.updateDate(2025, 0, 31)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The chosen date appears without padding as "31/1/2025", matched inside a longer text.
        compose.onNodeWithText("31/1/2025", substring = true).assertExists()
        compose.onNodeWithText(Helper.convertWesternToTaiDateDetails("31/1/2025")).assertExists()
    }
}
