package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.calrelin.taicalendar.ui.presentations.components.AppodealBanner

/**
 * Each call places its own banner. This lambda and bannerItemTwo have identical bodies.
 */
internal val bannerItem: @Composable (LazyItemScope.() -> Unit) = {
    AppodealBanner()
}

internal val bannerItemTwo: @Composable (LazyItemScope.() -> Unit) = {
    AppodealBanner()
}
