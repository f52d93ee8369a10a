package app;

import lazy.LazyValue;
import ok.feature.lambda.MultiLambda;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class LazyHolder {
    public Function0 factory;
    /**
     * Built per instance during field initialization, when factory is still null.
     */
    public final LazyValue holder = LazyKt.a(new MultiLambda(this, 17));
}
