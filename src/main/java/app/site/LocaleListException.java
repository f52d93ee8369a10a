/*
 * Value holder around an ArrayList: equals and hashCode delegate to the list, so two holders with
 * equal lists in the same order compare equal, and toString prints Multilingual(list=...). A null
 * list makes equals and hashCode throw.
 */
package app.site;

import java.util.ArrayList;

/**
 * A multilingual entry holding a list of items.
 */
public final class LocaleListException extends LocaleBase {
    public final ArrayList locales;

    public LocaleListException(ArrayList arrayList) {
        this.locales = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocaleListException)) {
            return false;
        }
        return this.locales.equals(((LocaleListException) obj).locales);
    }

    @Override
    public final int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public final String toString() {
        return "Multilingual(list=" + this.locales + ")";
    }

}
