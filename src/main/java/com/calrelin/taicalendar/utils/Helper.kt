/*
 * Turns Gregorian dates, given as LocalDate or as d/M/yyyy text, into MyanmarDate values and then
 * into Tai-language strings. These strings are built from fixed escaped labels, the Shan year from
 * getShanYear, and month/day text cleaned by replaceLuenString. Astro supplies the astrological
 * fields, and TaiDate supplies the extra fields in the detailed string. The functions keep no
 * state; they share only this chain, where MyanmarDate.format output feeds replaceLuenString.
 * Functions marked RequiresApi O use java.time and must only run on API 26 or later.
 */
package com.calrelin.taicalendar.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.font.Font
import com.calrelin.taicalendar.components.mmcalendar.Astro
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.components.mmcalendar.LanguageTranslator
import com.calrelin.taicalendar.components.mmcalendar.MyanmarDate
import com.calrelin.taicalendar.ui.presentations.components.TaiDate
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

object Helper {

    /**
     * Builds one line per item, with the optional holiday line first, and trims the newline that
     * the last appendLine leaves at the end.
     */
    fun getAstroAllString(
        isHoliday: Boolean,
        holidayName: List<String>,
        astro: Astro,
        myanmarDate: String,
        isWannMwe: Boolean,
        ghkTGFont: Font,
        textColor: Color,
    ): String {
        return buildString {
            if (isHoliday) {
                val holidayLabel = "\u101d\u107c\u103a\u1038\u101c\u102d\u102f\u101d\u103a\u1088: "
                // Only the first holiday name is shown; an empty list gives the label with nothing
                // after it instead of throwing.
                val firstHoliday = holidayName.getOrNull(0) ?: ""
                appendLine("$holidayLabel$firstHoliday")
            }
            // Each label is paired with a lambda, so each Astro getter runs only when forEach
            // reaches it, in this list order.
            val astroItems = listOf(
                "\u101d\u107c\u103a\u1038: " to { astro.getSabbath(Language.TAI) },
                "\u1010\u1019\u103a\u1087\u1019\u1083\u1087\u101a\u1030\u101d\u103a\u1038: " to { astro.getThamanyo(Language.TAI) },
                "\u1010\u1019\u103a\u1087\u1019\u1083\u1087\u107d\u102d\u101d\u103a\u1087: " to { astro.getThamaphyu(Language.TAI) },
                "Amyeittasote: " to { astro.getAmyeittasote(Language.TAI) },
                "Warameittugyi: " to { astro.getWarameittugyi(Language.TAI) },
                "Warameittunge: " to { astro.getWarameittunge(Language.TAI) },
                "Yatpote: " to { astro.getYatpote(Language.TAI) },
                "Nagapor: " to { astro.getNagapor(Language.TAI) },
                "Yatyotema: " to { astro.getYatyotema(Language.TAI) },
                "Mahayatkyan: " to { astro.getMahayatkyan(Language.TAI) },
                "\u101d\u107c\u103a\u1038\u1010\u1086\u1038: " to { astro.getShanyat(Language.TAI) },
                "\u1081\u1030\u101d\u103a\u107c\u1075\u1083\u1038\u101d\u1062\u1086\u1087: " to { astro.getNagahle(Language.TAI) },
                "\u1019\u1083\u1087\u1081\u1083\u1087\u1015\u102f\u1010\u103a\u1089: " to { astro.getMahabote(Language.TAI) },
                "\u107c\u1076\u1062\u1010\u103a\u1088: " to { astro.getNakhat(Language.TAI) },
                "\u1078\u102d\u102f\u101d\u103a\u1088\u1015\u102e\u108a: " to { astro.getYearName(Language.TAI) },
                "\u1011\u102f\u107c\u103a\u1038/\u1015\u103b\u1062\u1010\u103a\u1088: " to { astro.getAstrologicalDay(Language.TAI) }
            )

            astroItems.forEach { (label, value) ->
                val valueText = value().ifEmpty { "Empty" }
                appendLine("$label $valueText")
            }
        }.trim()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertLocalToDate(localDate: LocalDate): Date {
        // Uses midnight in the Asia/Rangoon zone rather than the device zone; e.g. 2024-03-05
        // becomes the instant 2024-03-04T17:30Z, since that zone is UTC+6:30.
        return Date.from(localDate.atStartOfDay(ZoneId.of("Asia/Rangoon")).toInstant())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertLocalDateFormat(localDate: Date): String {
        val instant = localDate.toInstant()

        // The instant is read in the device's default zone, so the calendar day printed follows
        // the device setting; 5 March prints as 05-03-2024.
        val zonedDateTime = instant.atZone(ZoneId.systemDefault())

        val localDateValue = zonedDateTime.toLocalDate()
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

        return localDateValue.format(formatter)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getTaiCalendar(currentDate: LocalDate): String {

        val myanmarDate =
            MyanmarDate.of(
                currentDate.year,
                currentDate.monthValue,
                currentDate.dayOfMonth
            )

        // CS is buddhistEra truncated to Int, and ME is year, as the code reads them.
        val CS = myanmarDate.buddhistEra.toInt()
        val ME = myanmarDate.year

        val astro = Astro.of(myanmarDate)
        val monthDay =
            myanmarDate.getMonthName(Language.ENGLISH) == "Nadaw" && myanmarDate.dayOfMonth == 1

        if (monthDay) {
            astro.isShanyat()
        }

        return "\u1015\u102e\u108a\u101e\u1083\u1087\u101e\u107c\u1083\u1087 ${CS} \u101d\u1083\u1087\u104a \u1015\u102e\u108a\u1075\u1031\u1083\u1038\u1078\u1083\u1087 ${ME} \u1076\u102f\u104a \n" +
                "\u1015\u102e\u108a\u1010\u1086\u1038 ${getShanYear(myanmarDate)} \u107c\u102e\u1088\u104a \u101c\u102d\u1030\u107c\u103a${replaceLuenString(formatMyanmarDate(currentDate))} "
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getCurrentDateInTai(localDate: LocalDate): String {
        val myanmarDate = MyanmarDate.of(
            localDate.year, localDate.monthValue,
            localDate.dayOfMonth
        )

        return myanmarDate.format("M p f r", Language.TAI)
    }

    /**
     * Adds 732 or 733 to yearValue depending on the month. Months up to 8 add 732, except month 1
     * with a nonzero monthType, which adds 733 like every month above 8. Example: yearValue 1385
     * in month 5 gives 2117, while month 10, or month 1 with monthType 1, gives 2118. The number
     * is then rendered by LanguageTranslator for TAI.
     */
    fun getShanYear(myanmarDate: MyanmarDate): String {
        // Calculate the year based on the month and month type
        val calculatedYear = if (myanmarDate.month <= 8) {
            if (myanmarDate.month == 1 && myanmarDate.monthType != 0) {
                myanmarDate.yearValue + 733
            } else {
                myanmarDate.yearValue + 732
            }
        } else {
            myanmarDate.yearValue + 733
        }

        // Translate the year to TAI using LanguageTranslator
        return LanguageTranslator.translate(calculatedYear, Language.TAI)
    }

    fun replaceLuenString(input: String): String {
        // Each replace works on the result of the one before, so order matters: later patterns see
        // text already rewritten by earlier ones.
        var modifiedString = input
            .replace("\u101c\u102d\u1030\u107c\u103a\u1019\u1082\u103a\u1087", "\u1019\u1082\u103a\u1087")
            .replace("\u101c\u102d\u1030\u107c\u103a\u1019\u1030\u107c\u103a\u1038", "\u1019\u1030\u107c\u103a\u1038")
            .replace("\u101c\u102d\u1030\u107c\u103a\u101c\u103d\u1004\u103a\u1088", "\u101c\u103d\u1004\u103a\u1088")
            .replace("\u101c\u102d\u1030\u107c\u103a\u101c\u1015\u103a\u1038", "\u101c\u1015\u103a\u1038")
            .replace("\u1015 \u1015\u1085\u1010\u103a\u1087", "\u1015\u1085\u1010\u103a\u1087(\u1015)")
            .replace("\u1010\u102f \u1015\u1085\u1010\u103a\u1087", "\u1015\u1085\u1010\u103a\u1087(\u1010\u102f)")
            .replace("\u101d\u1062\u1086\u1038", "")
            .replace("\u1015\u102e\u1019\u1082\u103a\u1087", "")

        // The test reads the original input, not modifiedString, so this extra removal depends on
        // what the formatter produced.
        if (input.contains("\u1019\u1030\u107c\u103a\u1038") || input.contains("\u101c\u1015\u103a\u1038")) {
            modifiedString = modifiedString.replace("\u1076\u1019\u103a\u1088", "")
        }

        // Drop the last five-character suffix if present
        val lastSpaceIndex = modifiedString.lastIndexOf(" \u101d\u107c\u103a\u1038")
        // The searched text is a space plus four characters, exactly five, so removing
        // lastSpaceIndex up to lastSpaceIndex + 5 drops only the last match and never runs past
        // the end; earlier matches stay.
        if (lastSpaceIndex != -1) {
            modifiedString = modifiedString.removeRange(lastSpaceIndex, lastSpaceIndex + 5)
        }

        return modifiedString
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertCurrentToMyanmarDate(inputDate: String): LocalDate {
        // Define the formatter
        val formatter = DateTimeFormatter.ofPattern("d/M/yyyy")

        // Parse the input date string to a LocalDate
        return LocalDate.parse(inputDate, formatter)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertWesternToTaiDate(inputDate: String): String {
        // Define the formatter
        val formatter = DateTimeFormatter.ofPattern("d/M/yyyy")

        // Parse the input date string to a LocalDate
        val localDate = LocalDate.parse(inputDate, formatter)


        val myanmarDate =
            MyanmarDate.of(
                localDate.year,
                localDate.monthValue,
                localDate.dayOfMonth
            )

        return "\u1015\u102e\u108a\u1010\u1086\u1038 ${getShanYear(myanmarDate)} \u107c\u102e\u1088\u104a \u101c\u102d\u1030\u107c\u103a${
            replaceLuenString(
                myanmarDate.format(
                    "M p f r E n",
                    Language.TAI
                )
            )
        }"
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertWesternToTaiDateDetails(inputDate: String): String {
        // Define the formatter
        val formatter = DateTimeFormatter.ofPattern("d/M/yyyy")

        // Parse the input date string to a LocalDate
        val localDate = LocalDate.parse(inputDate, formatter)


        val myanmarDate =
            MyanmarDate.of(
                localDate.year,
                localDate.monthValue,
                localDate.dayOfMonth
            )

        val CS = myanmarDate.buddhistEra.toInt()
        val ME = myanmarDate.year

        val astro = Astro.of(myanmarDate)
        val monthDay =
            myanmarDate.getMonthName(Language.ENGLISH) == "Nadaw" && myanmarDate.dayOfMonth == 1

        if (monthDay) {
            astro.isShanyat()
        }

        return "\u1015\u102e\u108a\u101e\u1083\u1087\u101e\u107c\u1083\u1087: $CS \u101d\u1083\u1087\u104a \u1015\u102e\u108a\u1075\u1031\u1083\u1038\u1078\u1083\u1087: $ME \u1076\u102f\u104a \u1015\u102e\u1010\u1086\u1038 ${getShanYear(myanmarDate)} \u107c\u102e\u1088\u104a \u101c\u102d\u1030\u107c\u103a${
            replaceLuenString(
                myanmarDate.format(
                    "M p f r E n",
                    Language.TAI
                )
            )
        } \u104a ${astro.getAstrologicalDay(Language.TAI)} \u101d\u107c\u103a\u1038${
            TaiDate.getWannMwe(
                myanmarDate
            )
        } \u101d\u107c\u103a\u1038${TaiDate.getPheeKin(myanmarDate)} "
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertDateFormat(inputDate: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("d/M/yyyy")
        val outputFormatter = DateTimeFormatter.ofPattern("dd MMM")

        val localDate = LocalDate.parse(inputDate, inputFormatter)
        return localDate.format(outputFormatter)
    }


    fun shareApp(context: Context, appUrl: String) {
        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, appUrl)
            type = "text/plain"
        }

        // A chooser with a null title lets the user pick the receiving app for the plain-text
        // link.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }


    /**
     * Passes the whole string to LanguageTranslator.translateSentence from ENGLISH to TAI.
     */
    fun convertEngToTai(inputString: String): String {
        return LanguageTranslator.translateSentence(
            inputString,
            Language.ENGLISH,
            Language.TAI
        )
    }

    /**
     * Shows text as a short toast; call it from the main thread, as Toast requires.
     */
    fun toastError(text: String, context: Context) {
        Toast.makeText(
            context,
            text,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Same short toast as toastError, but takes the context first.
     */
    fun toastMs(context: Context, msg: String) {
        Toast.makeText(
            context,
            msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun formatMyanmarDate(localDate: LocalDate): String {
        // Convert LocalDate to MyanmarDate
        val myanmarDate = MyanmarDate.of(localDate.year, localDate.monthValue, localDate.dayOfMonth)

        // Format MyanmarDate using the "M p f r" pattern and Language TAI
        return myanmarDate.format("M p f r", Language.TAI)
    }

}
