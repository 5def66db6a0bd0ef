/*
 * Shows the astrological details of one Myanmar date as a vertically scrolling column of labelled
 * text rows. It derives a local date, an Astro instance and the holiday data once, then reads them
 * in each row below. Most rows are hidden by setting their height to 0 dp when their value is
 * empty. The last two rows come from TaiDate and are always given height.
 */
package com.calrelin.taicalendar.ui.presentations.screen.astro

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.Constants
import com.calrelin.taicalendar.components.mmcalendar.HolidayCalculator
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.TaiDate
import com.calrelin.taicalendar.ui.theme.getTextColor
import com.calrelin.taicalendar.ui.theme.normalFont

/**
 * Because of this annotation, callers must only reach this composable on API 26 (O) or higher.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AstroInfoView(myanmarDate: MyanmarDate) {
    // The column scrolls because the stacked rows can be taller than the screen; padding is
    // applied before scrolling, so it stays on the outer bounds.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The conversion uses Constants.MYANMAR_ZONE_ID, and the result is used only to compute
        // isWannMwe below.
        val date = myanmarDate.toLocalDate(Constants.MYANMAR_ZONE_ID)
        // One Astro instance is built per composition and shared by every row, so each getter
        // reads the same computed date.
        val astro = Astro.of(myanmarDate)
        val isHoliday = HolidayCalculator.isHoliday(myanmarDate)
        // The language is fixed to Language.TAI and passed to every label lookup, so all values
        // come out in one language.
        val language = Language.TAI
        // Only the first entry is read, and only when isHoliday is true, so other holiday entries
        // are never shown.
        val holiday = HolidayCalculator.getHoliday(myanmarDate, language)
        val isWannMwe = TaiDate.isWannMwe(date, myanmarDate)
        // When the date is not a holiday, the row stays composed with an empty value but gets 0 dp
        // height, so it takes no space.
        Text(
            text = "\u101d\u107c\u103a\u1038\u101c\u102d\u102f\u101d\u103a\u1088: ${if (isHoliday) holiday[0] else ""}",
            modifier = Modifier.height(if (isHoliday) 35.dp else 0.dp),
            color = getTextColor(MaterialTheme.colorScheme), fontFamily = normalFont
        )
        // Each Astro row calls its getter twice, once for the text and once for the height check.
        // Example: if getSabbath returns "", the row is 0 dp tall; any non-empty value gives 35
        // dp.
        Text("\u101d\u107c\u103a\u1038: ${astro.getSabbath(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getSabbath(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // The same collapse rule applies here. Because visibility depends on isEmpty, a row with
        // no value disappears without leaving a gap.
        Text("\u1010\u1019\u103a\u1087\u1019\u1083\u1087\u101a\u1030\u101d\u103a\u1038: ${astro.getThamanyo(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getThamanyo(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("\u1010\u1019\u103a\u1087\u1019\u1083\u1087\u107d\u102d\u101d\u103a\u1087: ${astro.getThamaphyu(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getThamaphyu(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // The rows from here through Mahayatkyan use plain Latin labels, while the other rows use
        // escaped non-Latin labels.
        Text("Amyeittasote: ${astro.getAmyeittasote(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getAmyeittasote(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("Warameittugyi: ${astro.getWarameittugyi(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getWarameittugyi(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("Warameittunge: ${astro.getWarameittunge(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getWarameittunge(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("Yatpote: ${astro.getYatpote(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getYatpote(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("Nagapor: ${astro.getNagapor(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getNagapor(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // The row order in this column is the display order; reordering these calls only changes
        // what the user sees first.
        Text("Yatyotema: ${astro.getYatyotema(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getYatyotema(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("Mahayatkyan: ${astro.getMahayatkyan(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getMahayatkyan(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // This label reads getShanyat, and like the others it collapses when the returned string
        // is empty.
        Text("\u101d\u107c\u103a\u1038\u1010\u1086\u1038: ${astro.getShanyat(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getShanyat(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("\u1081\u1030\u101d\u103a\u107c\u1075\u1083\u1038\u101d\u1062\u1086\u1087: ${astro.getNagahle(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getNagahle(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        Text("\u1019\u1083\u1087\u1081\u1083\u1087\u1015\u102f\u1010\u103a\u1089: ${astro.getMahabote(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getMahabote(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // The text and the height condition must use the same getter, or a row could show a value
        // while being 0 dp tall.
        Text("\u107c\u1076\u1062\u1010\u103a\u1088: ${astro.getNakhat(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getNakhat(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // The year name comes from Astro, not from the date computed above.
        Text("\u1078\u102d\u102f\u101d\u103a\u1088\u1015\u102e\u108a: ${astro.getYearName(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getYearName(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // The label holds two terms split by a slash, and the row collapses under the same
        // empty-string rule.
        Text("\u1011\u102f\u107c\u103a\u1038/\u1015\u103b\u1062\u1010\u103a\u1088: ${astro.getAstrologicalDay(language) ?: "Empty"}",
            modifier = Modifier
                .height( if (astro.getAstrologicalDay(language).isEmpty()) 0.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // This row never collapses. It grows from 35 dp to 50 dp when isWannMwe is true, which
        // presumably leaves room for longer text on those days.
        Text("\u1019\u1030\u107a\u103a\u1089: ${TaiDate.getWannMwe(myanmarDate)}",
            modifier = Modifier
                .height( if (isWannMwe) 50.dp else 35.dp),
            color = getTextColor(MaterialTheme.colorScheme),
            fontFamily = normalFont)
        // This row has a fixed 35 dp height with no emptiness check, so it is always shown even
        // when getPheeKin returns an empty string.
        Text("\u101d\u107c\u103a\u1038: ${TaiDate.getPheeKin(myanmarDate)}",
            modifier = Modifier.height(35.dp), color = getTextColor(MaterialTheme.colorScheme), fontFamily = normalFont)
    }
}
