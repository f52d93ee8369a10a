/*
 * Result singleton that passes "2" and 4 to PlayerDelegate. Equality is by type alone, so any two
 * PermissionDenied instances are equal.
 */
package app.result;

import app.errors.PlayerDelegate;

public final class PermissionDenied extends PlayerDelegate {

    public final static PermissionDenied INSTANCE = new PermissionDenied("2", 4);

    public PermissionDenied(Object o, int i) {
        super(o, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PermissionDenied))
            return false;
        return true;
    }

    /**
     * A constant hash is consistent with equals, which treats every instance of the class as
     * equal.
     */
    @Override
    public final int hashCode() {
        return 1581757534;
    }

    @Override
    public final String toString() {
        return "PermissionDenied";
    }
}
