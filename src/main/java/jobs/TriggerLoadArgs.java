/*
 * Immutable argument for a load trigger that records only whether the load is a pull-to-refresh.
 * Equality, hashing and toString all depend on that single flag.
 */
package jobs;

public final class TriggerLoadArgs {
    public final boolean isPullRefresh;

    public TriggerLoadArgs(boolean isPullRefresh) {
        this.isPullRefresh = isPullRefresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerLoadArgs)) {
            return false;
        }
        return this.isPullRefresh == ((TriggerLoadArgs) obj).isPullRefresh;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal
        // instances always hash the same.
        return this.isPullRefresh ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "TriggerLoadArgs(isPullRefresh=" + this.isPullRefresh + ")";
    }
}
