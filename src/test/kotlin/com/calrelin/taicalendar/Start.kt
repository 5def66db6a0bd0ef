package com.calrelin.taicalendar

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (see README): `mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`.
 * Robolectric creates App from the manifest, AppStartRule does what the manifest's providers do on a device,
 * MainActivity starts and composes this month's calendar; its visible texts are printed and its window is saved
 * as target/start-screen.png. Not a test: Surefire's default includes leave it out of `mvn -B test`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class Start {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    @Test
    fun start() {
        compose.waitForIdle()
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.children.flatMap { texts(it) }
        texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("SCREEN: $it") }
        println("SCREENSHOT: " + compose.activity.captureWindow().savePng("start-screen.png"))
    }
}
