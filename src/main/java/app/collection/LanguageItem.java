/*
 * Value pair of a string resource id and a language code, compared field by field so equal pairs
 * match in hash-based collections and produce the same text.
 */
package app.collection;

import app.util.StringBuilderHelper;

public final class LanguageItem {

    public final int titleResId;

    public final String destLocal;

    public LanguageItem(int titleResId, String destLocal) {
        this.titleResId = titleResId;
        this.destLocal = destLocal;
    }

    /**
     * Equal only to another LanguageItem with the same titleResId and a destLocal equal by
     * String.equals; this item's destLocal must be non-null because equals is called on it.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        int otherResId = languageItem.titleResId;
        int ownResId = this.titleResId;
        if (ownResId != otherResId) {
            return false;
        }
        String otherLocal = languageItem.destLocal;
        String ownLocal = this.destLocal;
        if (!ownLocal.equals(otherLocal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash is titleResId * 31 plus destLocal's hash, so id 2 with "en" gives 62 + 3241 = 3303;
        // large ids wrap around in int arithmetic.
        int partial = this.titleResId * 31;
        String strObj = this.destLocal;
        int strObjHashCode = (strObj.hashCode() + partial);
        return strObjHashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LanguageItem(titleResId=");
        sb.append(this.titleResId);
        sb.append(", destLocal=");
        return StringBuilderHelper.appendAndClose(sb, this.destLocal, ")");
    }
}
