package ok.feature.lambda;

import J0.g1_2;

import kotlin.jvm.functions.Function0;

public final class FractionComputer implements Function0 {

    /**
     * Mode 0 scales from zero up to density.P(24). Any other mode stays 0 up to P(24), then scales
     * over P(10).
     */
    public final int mode;
    public final Q1.b_2 density;
    public final g1_2 state;

    public FractionComputer(Q1.b_2 density, g1_2 state, int mode) {
        this.mode = mode;
        this.density = density;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                float threshold = density.P(24);
                // Clamped to [0, 1]: with a threshold of 48, a value of 24 gives 0.5 and 96 gives
                // 1.
                return Float.valueOf(Math.min(1.0F, Math.max(0.0F, ((Number) ((g1_2) state).getValue()).floatValue() / threshold)));
            }
            default: {
                Q1.b_2 d = density;
                float threshold = d.P(24);
                float range = d.P(10);
                float value = ((Number) ((g1_2) state).getValue()).floatValue();
                // At or below the threshold the result is 0. Above it, the excess over the range
                // is clamped: threshold 48, range 20 and value 58 give 0.5.
                if (value <= threshold) {
                    return Float.valueOf(0.0F);
                }
                return Float.valueOf(Math.min(1.0F, Math.max(0.0F, (((Number) ((g1_2) state).getValue()).floatValue() - threshold) / range)));
            }
        }
    }
}
