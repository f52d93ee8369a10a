/*
 * Builds, once at class load, a fixed ListSnapshot of three LanguageItem entries for English,
 * Chinese and Arabic with codes en, zh and ar.
 */
package app.collection;

import collections.ArrayUtils;

import java.util.List;

public abstract class LanguageRegistry {

    public static final ListSnapshot languages;

    static {
        LanguageItem english = new LanguageItem(R.string.lang_name_english, "en");
        LanguageItem chinese = new LanguageItem(R.string.lang_name_chinese, "zh");
        LanguageItem arabic = new LanguageItem(R.string.lang_name_arabic, "ar");

        // This array order is the order handed to ArrayUtils.listOf.
        LanguageItem[] asList = {english, chinese, arabic};
        List list = ArrayUtils.listOf(asList);
        languages = new ListSnapshot(list, 0);
    }
}
