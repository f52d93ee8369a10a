/*
 * Stateless marker type in which any two instances are equal, share one fixed hash code and print
 * the same fixed text, so instances are interchangeable.
 */
package app.map3;

public final class QuestionData {
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof QuestionData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 2014593154;
    }

    public final String toString() {
        return "QuestionData(icon=https://images.example/cDazYxWcDHJ/picasso/ncr6d5sk__w54_h56.png, question=附近幼儿园、中小学有哪些？, btn=去咨询)";
    }
}
