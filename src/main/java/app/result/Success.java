/*
 * Result singleton that passes "0" and 4 to PlayerDelegate. Equality is by type alone, so any two
 * Success instances compare equal.
 */
package app.result;

import app.errors.PlayerDelegate;

public final class Success extends PlayerDelegate {

    public final static Success INSTANCE = new Success("0", 4);

    public Success(Object o, int i) {
        super(o, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Success))
            return false;
        return true;
    }

    /**
     * A constant hash is consistent with equals, which treats every instance of the class as
     * equal.
     */
    @Override
    public final int hashCode() {
        return -1086325905;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
