/*
 * Koin module providing a Realm that holds only the NoteData schema, the NoteViewModel that uses
 * it, and HolidayViewModel.
 */
package com.calrelin.taicalendar.di

import com.calrelin.taicalendar.ui.presentations.screen.holiday.viewmodel.HolidayViewModel
import com.calrelin.taicalendar.ui.presentations.screen.note.model.NoteData
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // factory runs this block on every Realm lookup, opening a new Realm each time; here only the
    // single NoteViewModel asks, once.
    factory<Realm> {
        val configuration = RealmConfiguration.Builder(schema = setOf(NoteData::class))
            .build()

        Realm.open(configuration)
    }

    single { NoteViewModel(get<Realm>()) }
    viewModel { HolidayViewModel() }
}
