/*
 * Koin module that exposes Rewarded and PopUpAds as injectable singletons.
 */
package com.calrelin.taicalendar.di

import com.calrelin.taicalendar.utils.ads.PopUpAds
import com.calrelin.taicalendar.utils.ads.Rewarded
import org.koin.dsl.module

val adsModule = module {
    single { Rewarded }
    single { PopUpAds }
}
