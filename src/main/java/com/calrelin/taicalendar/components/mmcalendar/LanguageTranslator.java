/*
 * Maps calendar words between English and Tai through one fixed two-column table shared by three
 * lookups. The word lookup matches a whole English key and returns the column named by
 * Language.index, falling back to the English text. The number lookup feeds each decimal digit
 * through it. The sentence lookup runs every row's substring replacement in table order, taking
 * the from and to columns from the two languages. The table is never written, so the calls need no
 * order.
 */
package com.calrelin.taicalendar.components.mmcalendar;

/**
 * Translates the calendar's English words. The Tai words are those of the Tai catalogue of the
 * myanmar-calendar library's later releases (Friday takes that catalogue's Tai word, which its
 * row holds one column too far); the English keys are the words the served release produces.
 */
public final class LanguageTranslator {

    /**
     * One row a word: English, Tai. translateSentence replaces in this order, so a phrase comes
     * before the words it contains.
     */
    private static final String[][] CATALOG = {
            {"Start of Buddhist Lent", "\u1013\u1019\u1039\u1019\u1005\u1000\u103c\u102c\u1014\u1031\u1037"},
            {"End of Buddhist Lent", "\u1015\u103d\u1086\u1010\u1086\u1088\u107e\u1086\u1038"},
            {"New Year", "\u1015\u102e\u1019\u1082\u103a\u1087"},
            {"Independence", "\u1022\u107c\u103a\u101c\u103d\u1010\u103a\u1088\u101c\u1085\u101d\u103a"},
            {"Union", "\u1078\u102d\u102f\u1004\u103a\u1088\u1019\u102d\u1030\u1004\u103a\u1038\u1081\u1030\u1019\u103a\u1088\u1010\u102f\u1019\u103a\u108a"},
            {"Peasants", "\u1078\u101d\u103a\u1088\u1081\u1086\u1088\u1078\u101d\u103a\u1088\u107c\u1083\u1038"},
            {"Resistance", "\u101c\u103d\u1004\u103a\u1088\u101c\u102f\u1075\u103a\u1089\u107d\u102d\u102f\u107c\u103a"},
            {"Labour", "\u1075\u1030\u107c\u103a\u1038\u1081\u1035\u1010\u103a\u1038\u1075\u1062\u107c\u103a"},
            {"Martyrs", "\u107d\u1030\u1088\u1081\u1010\u103a\u1038\u1004\u1062\u107c\u103a"},
            {"Christmas", "\u1015\u103d\u1086\u1038\u1076\u101b\u102d\u1010\u103a\u1089\u101e\u1019\u1010\u103a\u1089\u1078\u103a"},
            {"Buddha", "\u1015\u102f\u1010\u103a\u1089\u1011"},
            {"Tazaungdaing", "\u1010\u1014\u103a\u1006\u1031\u102c\u1004\u103a\u1010\u102d\u102f\u1004\u103a"},
            {"National", "\u1075\u1030\u107c\u103a\u1038\u1019\u102d\u1030\u1004\u103a"},
            {"Karen", "\u101a\u1062\u1004\u103a\u1038\u107d\u102d\u1030\u1075\u103a\u1087"},
            {"Pwe", "\u1015\u103d\u1086"},
            {"Thingyan", "\u101e\u1062\u1004\u103a\u1038\u1075\u103b\u1062\u107c\u103a\u1087"},
            {"Akyo", "\u1021\u1000\u103c\u102d\u102f"},
            {"Akyat", "\u1075\u103b\u1062\u1015\u103a\u1088"},
            {"Akya", "\u1010\u1030\u1075\u103a\u1038"},
            {"Atat", "\u1076\u102d\u102f\u107c\u103a\u1088"},
            {"Amyeittasote", "\u1021\u1019\u103c\u102d\u1010\u1039\u1010\u1005\u102f\u1010\u103a"},
            {"Warameittugyi", "\u101d\u102b\u101b\u1019\u102d\u1010\u1039\u1010\u102f\u1000\u103c\u102e\u1038"},
            {"Warameittunge", "\u101d\u102b\u101b\u1019\u102d\u1010\u1039\u1010\u102f\u1004\u101a\u103a"},
            {"Thamaphyu", "\u101e\u1019\u102c\u1038\u1016\u103c\u1030"},
            {"Thamanyo", "\u101e\u1019\u102c\u1038\u100a\u102d\u102f"},
            {"Yatpote", "\u101b\u1000\u103a\u1015\u102f\u1015\u103a"},
            {"Yatyotema", "\u101b\u1000\u103a\u101a\u102f\u1010\u103a\u1019\u102c"},
            {"Mahayatkyan", "\u1019\u101f\u102c\u101b\u1000\u103a\u1000\u103c\u1019\u103a\u1038"},
            {"Nagapor", "\u1014\u1002\u102b\u1038\u1015\u1031\u102b\u103a"},
            {"Shanyat", "\u101b\u103e\u1019\u103a\u1038\u101b\u1000\u103a"},
            {"Shan", "\u1010\u1086\u1038"},
            {"Eid", "\u1021\u102d\u1012\u103a"},
            {"Diwali", "\u1012\u102e\u101d\u102b\u101c\u102e"},
            {"Holiday", "\u101d\u107c\u103a\u1038\u1015\u102d\u1075\u103a\u1089\u101c\u102f\u1019\u103a\u1038"},
            {"0", "0"},
            {"1", "1"},
            {"2", "2"},
            {"3", "3"},
            {"4", "4"},
            {"5", "5"},
            {"6", "6"},
            {"7", "7"},
            {"8", "8"},
            {"9", "9"},
            {"Sunday", "\u101d\u107c\u103a\u1038\u1022\u1083\u1038\u1010\u102d\u1010\u103a\u1089"},
            {"Monday", "\u101d\u107c\u103a\u1038\u1078\u107c\u103a"},
            {"Tuesday", "\u101d\u107c\u103a\u1038\u1022\u1062\u1004\u103a\u1038\u1075\u1062\u107c\u103a\u1038"},
            {"Wednesday", "\u101d\u107c\u103a\u1038\u1015\u102f\u1010\u103a\u1089"},
            {"Thursday", "\u101d\u107c\u103a\u1038\u107d\u1010\u103a\u1038"},
            {"Friday", "\u101d\u107c\u103a\u1038\u101e\u102f\u1075\u103a\u1038"},
            {"Saturday", "\u101d\u107c\u103a\u1038\u101e\u101d\u103a"},
            {"Sabbath Eve", "\u107d\u102d\u1010\u103a\u1088"},
            {"Sabbath", "\u101e\u102d\u107c\u103a"},
            {"Yatyaza", "\u101d\u107c\u103a\u1038\u1011\u102f\u107c\u103a\u1038"},
            {"Pyathada", "\u101d\u107c\u103a\u1038\u1015\u103b\u1062\u1010\u103a\u1088"},
            {"Afternoon", "\u101d\u1062\u1086\u1038\u101d\u107c\u103a\u1038"},
            {"Late Tagu", "\u101d\u1062\u1086\u1038\u1081\u1083\u1088"},
            {"Late Kason", "\u101d\u1062\u1086\u1038\u1081\u1030\u1075\u103a\u1038"},
            {"Tagu", "\u1081\u1083\u1088"},
            {"Kason", "\u1081\u1030\u1075\u103a\u1038"},
            {"Nayon", "\u1078\u1035\u1010\u103a\u1038"},
            {"Waso", "\u1015\u1085\u1010\u103a\u1087"},
            {"Wagaung", "\u1075\u101d\u103a\u1088"},
            {"Tawthalin", "\u101e\u102d\u1015\u103a\u1038"},
            {"Thadingyut", "\u101e\u102d\u1015\u103a\u1038\u1022\u1035\u1010\u103a\u1038"},
            {"Tazaungmon", "\u101e\u102d\u1015\u103a\u1038\u101e\u103d\u1004\u103a"},
            {"Nadaw", "\u1078\u1035\u1004\u103a"},
            {"Pyatho", "\u1075\u1019\u103a"},
            {"Tabodwe", "\u101e\u1062\u1019\u103a"},
            {"Tabaung", "\u101e\u102e\u1087"},
            {"First", "\u1015"},
            {"Second", "\u1010\u102f"},
            {"Waxing", "\u101c\u102d\u1030\u107c\u103a\u1019\u1082\u103a\u1087"},
            {"Waning", "\u101c\u102d\u1030\u107c\u103a\u101c\u103d\u1004\u103a\u1088"},
            {"Full Moon", "\u101c\u102d\u1030\u107c\u103a\u1019\u1030\u107c\u103a\u1038"},
            {"New Moon", "\u101c\u102d\u1030\u107c\u103a\u101c\u1015\u103a\u1038"},
            {"Nay", "\u101d\u107c\u103a\u1038"},
            {"Day", "\u101d\u107c\u103a\u1038"},
            {"Yat", "\u101d\u107c\u103a\u1038"},
            {"Year", "\u1015\u102e"},
            {"East", "\u1010\u1062\u1004\u103a\u1038\u1022\u103d\u1075\u103a\u1087"},
            {"West", "\u1010\u1062\u1004\u103a\u1038\u1010\u1030\u1075\u103a\u1038"},
            {"South", "\u1010\u1062\u1004\u103a\u1038\u1078\u1062\u107c\u103a\u1038"},
            {"North", "\u1010\u1062\u1004\u103a\u1038\u1081\u103d\u1004\u103a\u1087"},
            {"Binga", "\u1018\u1004\u103a\u1039\u1002"},
            {"Atun", "\u1021\u1011\u103d\u1014\u103a\u1038"},
            {"Yaza", "\u101b\u102c\u1007"},
            {"Adipati", "\u1021\u1013\u102d\u1015\u1010\u102d"},
            {"Marana", "\u1019\u101b\u100f"},
            {"Thike", "\u101e\u102d\u102f\u1000\u103a"},
            {"Puti", "\u1015\u102f\u1010\u102d"},
            {"Ogre", "\u107d\u102e\u101c\u1030"},
            {"Elf", "\u107d\u102e\u1019\u1085\u107c\u103a\u1038\u1022\u103d\u107c\u103a"},
            {"Human", "\u1022\u107c\u103a\u1015\u1035\u107c\u103a\u1075\u1030\u107c\u103a"},
            {"Hpusha", "\u1015\u102f\u103f"},
            {"Magha", "\u1019\u102c\u1001"},
            {"Phalguni", "\u1016\u1039\u101c\u1000\u102d\u102f\u1014\u103a"},
            {"Chitra", "\u1005\u101a\u103a"},
            {"Visakha", "\u1015\u102d\u101e\u103b\u1000\u103a"},
            {"Jyeshtha", "\u1005\u102d\u103f"},
            {"Ashadha", "\u1021\u102c\u101e\u1010\u103a"},
            {"Sravana", "\u101e\u101b\u101d\u1014\u103a"},
            {"Bhadrapaha", "\u1018\u1012\u103c"},
            {"Asvini", "\u1021\u102c\u101e\u102d\u1014\u103a"},
            {"Krittika", "\u1000\u103c\u1010\u102d\u102f\u1000\u103a"},
            {"Mrigasiras", "\u1019\u103c\u102d\u1000\u1039\u1000\u101e\u102d\u102f\u101d\u103a"},
    };

    /**
     * Holds only static lookups, so it is never instantiated.
     */
    private LanguageTranslator() {
    }

    /**
     * @return the word in the language, or the English word itself where the catalogue has none
     */
    static String translate(String english, Language language) {
        // A linear scan over every row; the first row whose English cell equals the word exactly
        // wins, so row order matters only for repeated keys.
        for (String[] row : CATALOG) {
            // equals is case-sensitive, so "sabbath" finds no row and is returned as given.
            if (row[0].equals(english)) {
                // Language.index picks the column: 0 returns the English key itself, 1 the Tai
                // word.
                return row[language.index];
            }
        }
        // Words without a row come back unchanged in English, e.g. translate("Afternoon Pyathada",
        // TAI), since the catalogue holds only the two words apart.
        return english;
    }

    /**
     * @return the number written with the digits of the language
     */
    public static String translate(int number, Language language) {
        StringBuilder result = new StringBuilder();
        // Works on the decimal text of the number, so a negative number keeps its leading minus
        // sign, which is not a digit and is appended as it is.
        for (char digit : Integer.toString(number).toCharArray()) {
            // Each digit looks up its own row; in this catalogue the digit rows hold the same
            // digit in both columns, so 1385 gives "1385" in either language.
            result.append(Character.isDigit(digit) ? translate(String.valueOf(digit), language) : String.valueOf(digit));
        }
        return result.toString();
    }

    /**
     * Replaces every catalogue word of the sentence, row by row, by the same word in the other
     * language.
     */
    public static String translateSentence(String sentence, Language from, Language to) {
        // Each row rewrites the result of the previous rows, not the original sentence, so text a
        // row has just written can be matched again by a later row. When from and to are the same
        // language, every replacement swaps a word for itself and the sentence comes back as it
        // was.
        String result = sentence;
        // From TAI to ENGLISH the same rows apply in the same order with the columns swapped; the
        // Nay, Day and Yat rows hold one identical Tai word, so the Nay row takes every occurrence
        // of it first.
        for (String[] row : CATALOG) {
            // String.replace changes every non-overlapping occurrence. Because rows run top to
            // bottom, longer phrases must stay above their parts: Shanyat above Shan, Late Tagu
            // above Tagu, and Sabbath Eve above Sabbath. Otherwise "Sabbath Eve" from English
            // would become the Tai for Sabbath followed by " Eve".
            result = result.replace(row[from.index], row[to.index]);
        }
        // Example: "Shan New Year Day" to TAI meets the New Year row first, then Shan, then Day,
        // each replaced in place with the spaces kept; had the Year row come before New Year,
        // "New" would stay in English.
        return result;
    }
}
