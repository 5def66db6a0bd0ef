/*
 * Wraps a Gregorian date and its MyanmarDate so that the day's astrology text can be produced on
 * demand from the shared helpers.
 */
package i404.tai.model

import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.font.Font
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.HolidayCalculator
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.TaiDate
import com.calrelin.taicalendar.utils.Helper
import java.time.LocalDate

/**
 * The astrology of one day; toString() is the text that Helper.getAstroAllString builds for it.
 */
@RequiresApi(Build.VERSION_CODES.O)
class AstroInfo(private val date: LocalDate, private val myanmarDate: MyanmarDate) {
    /**
     * Gathers the holiday flag, the holiday name in Tai, the Astro of the Myanmar date, the
     * formatted Gregorian date, the isWannMwe result, a bundled font and black, and passes them to
     * Helper.getAstroAllString; nothing is cached, so each call recomputes everything.
     */
    override fun toString(): String = Helper.getAstroAllString(
        HolidayCalculator.isHoliday(myanmarDate),
        HolidayCalculator.getHoliday(myanmarDate, Language.TAI),
        Astro.of(myanmarDate),
        Helper.formatMyanmarDate(date),
        TaiDate.isWannMwe(date, myanmarDate),
        Font(R.font.ghk_font),
        Color.valueOf(Color.BLACK),
    )
}
