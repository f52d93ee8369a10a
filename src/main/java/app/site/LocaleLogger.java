/*
 * Lazy log-message supplier for a WBLocale. Kinds 0 and 1 pass a prefix, country, separator and
 * language to StringConcatHelper.join, substituting null for both country and language when the
 * locale is null. Other kinds call getCountryInfo directly, so a null locale throws
 * NullPointerException there.
 */
package app.site;

import com.dortefen.service.api.locale.WBLocale;

import kotlin.jvm.functions.Function0;

import app.flash.StringConcatHelper;

public final class LocaleLogger implements Function0 {
    public final int kind;
    public final WBLocale locale;

    public LocaleLogger(WBLocale wBLocale, final int i) {
        this.kind = i;
        this.locale = wBLocale;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringConcatHelper.join("selectItem = ", this.locale != null ? this.locale.getCountry() : null, ",$", this.locale != null ? this.locale.getLanguage() : null);
            case 1:
                return StringConcatHelper.join("selectItem2 = ", this.locale != null ? this.locale.getCountry() : null, ",", this.locale != null ? this.locale.getLanguage() : null);
            default:
                return "getEntranceData=" + this.locale.getCountryInfo();
        }
    }

}
