/*
 * Pipeline phase whose five steps are chosen by variant, and whose enabled flag is fixed at
 * construction and reported by isEnabled. All ten PhaseStep constants are created in the static
 * block, and those declared later without an initializer are assigned there before any constructor
 * can read them.
 */
package app.network2;

import phases.PhaseStep;

import pipeline.PipelinePhase;

public final class NetworkPhase extends PipelinePhase {
    public static final PhaseStep BEFORE;
    public final int variant;
    public final boolean enabled;

    // Variant 1 uses the second set of phases, any other value the first.
    public NetworkPhase(final int variant, final boolean enabled) {
        // Example: variant 1 passes BEFORE_ALT, STATE_ALT, MONITORING, ENGINE, RECEIVE; variants 0
        // or 2 pass BEFORE, STATE, TRANSFORM, RENDER, SEND.
        super(variant == 1 ? NetworkPhase.BEFORE_ALT : NetworkPhase.BEFORE,
                variant == 1 ? NetworkPhase.STATE_ALT : NetworkPhase.STATE,
                variant == 1 ? NetworkPhase.MONITORING : NetworkPhase.TRANSFORM,
                variant == 1 ? NetworkPhase.ENGINE : NetworkPhase.RENDER,
                variant == 1 ? NetworkPhase.RECEIVE : NetworkPhase.SEND);
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    static {
        BEFORE = new PhaseStep("Before", 2);
        STATE = new PhaseStep("State", 2);
        TRANSFORM = new PhaseStep("Transform", 2);
        RENDER = new PhaseStep("Render", 2);
        SEND = new PhaseStep("Send", 2);
        // BEFORE_ALT and STATE_ALT reuse the names of BEFORE and STATE but are separate instances,
        // so a comparison by reference tells the two sets apart.
        BEFORE_ALT = new PhaseStep("Before", 2);
        STATE_ALT = new PhaseStep("State", 2);
        MONITORING = new PhaseStep("Monitoring", 2);
        ENGINE = new PhaseStep("Engine", 2);
        RECEIVE = new PhaseStep("Receive", 2);
    }

    public static final PhaseStep BEFORE_ALT;
    public static final PhaseStep STATE;
    public static final PhaseStep TRANSFORM;
    public static final PhaseStep RENDER;
    public static final PhaseStep SEND;
    public static final PhaseStep STATE_ALT;
    public static final PhaseStep MONITORING;
    public static final PhaseStep ENGINE;
    public static final PhaseStep RECEIVE;

}
