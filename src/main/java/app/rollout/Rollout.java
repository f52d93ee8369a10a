/*
 * Loading this class registers RolloutAssignmentEncoder in a new EncoderRegistry for both Rollout
 * and RolloutAssignment, so either type maps to that one encoder.
 */
package app.rollout;

import app.encoding.EncoderRegistry;

public abstract class Rollout {
    public static final int VERSION;

    static {
        VERSION = 0;
        EncoderRegistry registry = new EncoderRegistry();
        Class<Rollout> cls = Rollout.class;
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        registry.register(cls, encoder);
        registry.register(RolloutAssignment.class, encoder);
    }
}
