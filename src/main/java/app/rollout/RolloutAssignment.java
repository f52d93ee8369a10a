/*
 * Immutable record of one rollout assignment: the rollout and variant ids, one parameter key and
 * value, and a template version. Equality, hashing and text cover all five fields.
 */
package app.rollout;

import app.util.StringBuilderHelper;

public final class RolloutAssignment extends Rollout {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String str, String str2, String str3, String str4, long j) {
        super();
        this.rolloutId = str;
        this.variantId = str2;
        this.parameterKey = str3;
        this.parameterValue = str4;
        this.templateVersion = j;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // All five fields must match for equality; the strings are compared through this object's
        // values, so a null string field here throws NullPointerException.
        if (!(object instanceof app.rollout.Rollout)) {
            return false;
        }
        RolloutAssignment rollout = (RolloutAssignment) object;
        if (!rolloutId.equals(rollout.rolloutId)) {
            return false;
        }
        if (!variantId.equals(rollout.variantId)) {
            return false;
        }
        if (!parameterKey.equals(rollout.parameterKey)) {
            return false;
        }
        if (!parameterValue.equals(rollout.parameterValue)) {
            return false;
        }
        return templateVersion == rollout.templateVersion;
    }

    public final int hashCode() {
        // Starts from rolloutId's hash XOR 1000003, then for each later string multiplies by
        // 1000003 and XORs in its hash, ending with one more multiply.
        int hash = ((((rolloutId.hashCode() ^ 1000003) * 1000003 ^ variantId.hashCode()) * 1000003 ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003;
        // The long version is folded to an int by XORing its high and low 32 bits; for
        // templateVersion 1 that is 0 ^ 1 = 1, which is XORed into the hash.
        return hash ^ (int) (templateVersion >>> 32 ^ templateVersion);
    }

    public final String toString() {
        final StringBuilder xVar = new StringBuilder("RolloutAssignment{rolloutId=");
        xVar.append(this.rolloutId);
        xVar.append(", variantId=");
        xVar.append(this.variantId);
        xVar.append(", parameterKey=");
        xVar.append(this.parameterKey);
        xVar.append(", parameterValue=");
        xVar.append(this.parameterValue);
        xVar.append(", templateVersion=");
        // The helper is given the version, the closing brace and the builder to finish the
        // "RolloutAssignment{…}" text.
        return StringBuilderHelper.appendAndBuild(this.templateVersion, "}", xVar);
    }
}
