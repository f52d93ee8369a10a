/*
 * Result singleton that passes "3" and 4 to PlayerDelegate. Equality is by type alone, so any two
 * ServiceDisabled instances are equal.
 */
package app.result;

import app.errors.PlayerDelegate;

public final class ServiceDisabled extends PlayerDelegate {

    public final static ServiceDisabled INSTANCE = new ServiceDisabled("3", 4);

    public ServiceDisabled(Object o, int i) {
        super(o, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ServiceDisabled))
            return false;
        return true;
    }

    /**
     * A constant hash is consistent with equals, which treats every instance of the class as
     * equal.
     */
    @Override
    public final int hashCode() {
        return -402690115;
    }

    @Override
    public final String toString() {
        return "ServiceDisabled";
    }
}
