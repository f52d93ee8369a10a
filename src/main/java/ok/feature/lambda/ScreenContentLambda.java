package ok.feature.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import J0.q_2;

import chat.ChatComposables;

public final class ScreenContentLambda implements Function2 {

    public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();

    @Override
    public Object invoke(Object composerArg, Object changed) {
        q_2 composer = (q_2) composerArg;
        // ScreenContent is skipped for composer.L() only when the low two bits of changed equal 2
        // (for example 6, binary 110) and composer.y() is true.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.y()) {
            ChatComposables.ScreenContent(0, composer);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
