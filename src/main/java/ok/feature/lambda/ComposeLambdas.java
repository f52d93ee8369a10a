package ok.feature.lambda;

import R0.c_2;

public abstract class ComposeLambdas {
    public static final c_2 footerLambda;

    public static final c_2 screenLambda;

    static {
        // Both are created once during class initialisation and shared by every user.
        screenLambda = new c_2(ScreenContentLambda.INSTANCE, false, 74690003);
        footerLambda = new c_2(FooterLambda.INSTANCE, false, 144326440);
    }
}
