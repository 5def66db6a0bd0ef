/*
 * Starts the app under Robolectric and checks that the calendar defaults are set and that Koin can
 * build the view models.
 */
package com.calrelin.taicalendar

import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.screen.holiday.viewmodel.HolidayViewModel
import com.calrelin.taicalendar.ui.presentations.screen.note.viewmodel.NoteViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule val start = AppStartRule()

    @Test
    fun startUpSetsCalendarDefaultsAndKoinResolvesTheViewModels() {
        // the default language (English) writes the Buddhist era in western digits
        val date = MyanmarDate.of(2024, 4, 17)
        // For 2024-04-17 the text must be exactly yearValue + 1182 in western digits, so any other
        // digit set fails.
        assertEquals("${date.yearValue + 1182}", date.buddhistEra)

        val koin = GlobalContext.get()
        koin.get<HolidayViewModel>()
        // Only the note view model needs Realm, so the holiday one is resolved first and the test
        // stops here on hosts without it.
        assumeRealm()
        // Passes only if Koin returns one shared NoteViewModel instance.
        assertSame(koin.get<NoteViewModel>(), koin.get<NoteViewModel>())
    }
}
