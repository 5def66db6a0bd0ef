/*
 * Turns the library's astrological result for one Myanmar date into words. of converts the date
 * once and keeps its Myanmar year, since the year name is taken here from the year modulo 12. Flag
 * getters go through word, which translates a fixed English word only when the library reports
 * that day, so other days give an empty string. The direction, Mahabote and Nakhat getters index
 * this class's English tables by the library's numbers before translating.
 */
package com.calrelin.taicalendar.components.mmcalendar;

/**
 * The astrological days of a Myanmar date, worked out by the served myanmar-calendar library.
 * Each getter gives the day's word in the language, or an empty text on days it does not meet.
 */
public class Astro {

    /**
     * Indexed by getNagahleInt, so the library's 0 to 3 must follow this West, North, East, South
     * order.
     */
    private static final String[] NAGAHLE = {"West", "North", "East", "South"};

    private static final String[] MAHABOTE = {"Binga", "Atun", "Yaza", "Adipati", "Marana", "Thike", "Puti"};

    private static final String[] NAKHAT = {"Ogre", "Elf", "Human"};

    /**
     * The twelve-year cycle, by Myanmar year modulo 12.
     */
    private static final String[] YEAR_NAMES = {"Hpusha", "Magha", "Phalguni", "Chitra", "Visakha",
            "Jyeshtha", "Ashadha", "Sravana", "Bhadrapaha", "Asvini", "Krittika", "Mrigasiras"};

    /**
     * Used only to read the library's sabbath word in English, whatever language the caller asked
     * for.
     */
    private static final mmcalendar.LanguageCatalog ENGLISH =
            new mmcalendar.LanguageCatalog(mmcalendar.Language.ENGLISH);

    private final mmcalendar.Astro astro;
    private final int year;

    private Astro(mmcalendar.Astro astro, int year) {
        this.astro = astro;
        this.year = year;
    }

    public static Astro of(MyanmarDate myanmarDate) {
        return new Astro(mmcalendar.AstroConverter.convert(myanmarDate.date), myanmarDate.getYearValue());
    }

    private static String word(boolean meets, String english, Language language) {
        // Translates only when meets is true; the English word must be a catalogue key, or it
        // comes back untranslated.
        return meets ? LanguageTranslator.translate(english, language) : "";
    }

    /**
     * @return true on the sabbath and on the sabbath eve
     */
    public boolean isSabbath() {
        return astro.isSabbath();
    }

    public String getSabbath(Language language) {
        // Days that are not sabbath return here, before the library's word is read.
        if (!isSabbath()) {
            return "";
        }
        // The library tells the two apart only by its English word.
        return LanguageTranslator.translate("Sabbath".equals(astro.getSabbath(ENGLISH)) ? "Sabbath" : "Sabbath Eve", language);
    }

    public boolean isYatyaza() {
        // Any positive library value counts as Yatyaza.
        return astro.getYatyaza() > 0;
    }

    /**
     * @return Yatyaza, Pyathada or afternoon Pyathada, or both Yatyaza and a Pyathada
     */
    public String getAstrologicalDay(Language language) {
        // Starts from Yatyaza or an empty string and appends the Pyathada word with no separator,
        // so a day with both yields the two words run together; Pyathada values other than 1 and 2
        // add nothing.
        StringBuilder day = new StringBuilder(word(isYatyaza(), "Yatyaza", language));
        if (astro.getPyathada() == 1) {
            day.append(LanguageTranslator.translate("Pyathada", language));
        } else if (astro.getPyathada() == 2) {
            // The catalogue has no row for the whole phrase, so it is rewritten word by word:
            // Pyathada is replaced first, then Afternoon, and the space is kept.
            day.append(LanguageTranslator.translateSentence("Afternoon Pyathada", Language.ENGLISH, language));
        }
        return day.toString();
    }

    public String getThamanyo(Language language) {
        return word(astro.isThamanyo(), "Thamanyo", language);
    }

    public String getThamaphyu(Language language) {
        return word(astro.isThamaphyu(), "Thamaphyu", language);
    }

    public String getAmyeittasote(Language language) {
        return word(astro.isAmyeittasote(), "Amyeittasote", language);
    }

    public String getWarameittugyi(Language language) {
        return word(astro.isWarameittugyi(), "Warameittugyi", language);
    }

    public String getWarameittunge(Language language) {
        return word(astro.isWarameittunge(), "Warameittunge", language);
    }

    public String getYatpote(Language language) {
        return word(astro.isYatpote(), "Yatpote", language);
    }

    public String getNagapor(Language language) {
        return word(astro.isNagapor(), "Nagapor", language);
    }

    public String getYatyotema(Language language) {
        return word(astro.isYatyotema(), "Yatyotema", language);
    }

    public String getMahayatkyan(Language language) {
        return word(astro.isMahayatkyan(), "Mahayatkyan", language);
    }

    public boolean isShanyat() {
        return astro.isShanyat();
    }

    public String getShanyat(Language language) {
        return word(isShanyat(), "Shanyat", language);
    }

    /**
     * @return the direction the naga's head faces
     */
    public String getNagahle(Language language) {
        return LanguageTranslator.translate(NAGAHLE[astro.getNagahleInt()], language);
    }

    public String getMahabote(Language language) {
        return LanguageTranslator.translate(MAHABOTE[astro.getMahaboteInt()], language);
    }

    public String getNakhat(Language language) {
        return LanguageTranslator.translate(NAKHAT[astro.getNakhatInt()], language);
    }

    public String getYearName(Language language) {
        // Example: year 1385 gives 1385 % 12 = 5, which is Jyeshtha.
        return LanguageTranslator.translate(YEAR_NAMES[year % 12], language);
    }
}
