/*
 * Runs FiveTarScreen in a Robolectric Compose test, with AboutScreen below it in a Voyager
 * Navigator. It scrolls the screen's single scrollable list to three texts in turn, then taps the
 * back arrow. The RuleChain makes AppStartRule the outer rule, so whatever it sets up is in place
 * before the compose rule starts the activity, and it is torn down after that activity. The back
 * press must pop to AboutScreen, which the test confirms by finding its "About us" text.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.ui.presentations.screen.about.AboutScreen
import com.calrelin.taicalendar.ui.theme.TaiCalendarTheme
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiveTarScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    @Test
    fun bothTablesHaveTheirLegendsAndBackPops() {
        // AboutScreen sits beneath FiveTarScreen so the back press has a screen to pop to, and the
        // final assert needs that screen.
        compose.setContent { TaiCalendarTheme { Navigator(listOf(AboutScreen(), FiveTarScreen())) } }
        // onNode expects exactly one match, so a second scrollable container on this screen would
        // make the scroll calls fail.
        val list = compose.onNode(hasScrollAction())
        // the title, then the icon table's legend, then the dice table's legend
        list.performScrollToNode(hasText("\u101c\u103d\u1075\u103a\u1038\u101c\u1062\u1086\u1038", substring = true))
        list.performScrollToNode(hasText("\u1075\u1085\u107c\u103a/\u1015\u101d\u103a\u1087"))
        list.performScrollToNode(hasText("\u1076\u102d\u102f\u1004\u103a\u1088\u1010\u1031\u1083\u1087", substring = true))

        compose.onNodeWithContentDescription("ArrowBack").performClick()
        compose.onNodeWithText("About us").assertExists()
    }
}
