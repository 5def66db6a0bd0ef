/*
 * Composes the About screen alone inside the app theme and a Voyager navigator, then checks its
 * heading and the version line built from the manifest's version name and code.
 */
package com.calrelin.taicalendar.ui.presentations.screen.about

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import cafe.adriel.voyager.navigator.Navigator
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.ui.theme.TaiCalendarTheme
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    @Test
    fun aboutShowsTheVersionNameAndCode() {
        // A plain ComponentActivity hosts the content, so MainActivity's own start-up does not run
        // in this test.
        compose.setContent { TaiCalendarTheme { Navigator(AboutScreen()) } }
        compose.onNodeWithText("About us").assertExists()
        // android:versionName and android:versionCode of the manifest
        compose.onNodeWithText("Version 1.0 (1)").assertExists()
    }
}
