/*
 * Value holder for a button's icon, content description and the count redNum, with equality,
 * hashing and text all built from these three fields.
 */
package app.map3;


public final class ActionButton {
    public final String icon;
    public final String contentDescription;
    public final int redNum;

    public ActionButton(String str, String str2, int i) {
        super();
        this.icon = str;
        this.contentDescription = str2;
        this.redNum = i;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionButton)) {
            return false;
        }
        ActionButton other = (ActionButton) object;
        // Both string fields are dereferenced directly, so a null icon or description makes equals
        // and hashCode throw NullPointerException.
        if (!icon.equals(other.icon)) {
            return false;
        }
        if (!contentDescription.equals(other.contentDescription)) {
            return false;
        }
        return redNum == other.redNum;
    }

    public final int hashCode() {
        // Folds icon, description and redNum in that order with multiplier 31, using the same
        // fields equals compares so equal buttons hash alike.
        return (icon.hashCode() * 31 + this.contentDescription.hashCode()) * 31 + this.redNum;
    }

    public final String toString() {
        // Output reads as "ActionButton(icon=…, contentDescription=…, redNum=…)".
        final StringBuilder xVar = new StringBuilder("ActionButton(icon=");
        xVar.append(this.icon);
        xVar.append(", contentDescription=");
        xVar.append(this.contentDescription);
        xVar.append(", redNum=");
        xVar.append(this.redNum);
        xVar.append(")");
        return xVar.toString();
    }
}
