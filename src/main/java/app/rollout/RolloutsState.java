/*
 * Wraps a set of rollout assignments and delegates equality and hashing to that set, so two states
 * with the same members are equal whatever their insertion order.
 */
package app.rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet set) {
        super();
        this.rolloutAssignments = set;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof app.rollout.RolloutsState)) {
            return false;
        }
        return rolloutAssignments.equals(((app.rollout.RolloutsState) object).rolloutAssignments);
    }

    public final int hashCode() {
        // Equal sets give equal hashes, so the XOR keeps hashCode consistent with equals; an empty
        // HashSet hashes to 0, giving 1000003.
        return rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
