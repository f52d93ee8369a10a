/*
 * Gives each instance a Kotlin Lazy, built at construction from a MultiLambda bound to this
 * object, whose value is computed on first access.
 */
package app;

import ok.feature.lambda.MultiLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class LazyHolder<T> {
    public Function0 factory;
    @SuppressWarnings("unchecked")
    public final Lazy<T> holder = (Lazy<T>) LazyKt.lazy(new MultiLambda(this, 17));
}
