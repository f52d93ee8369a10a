/*
 * Holds channel defaults: a lazy value from LazyInitializer.CHANNEL_DEFAULT, and an eager
 * SplashViewModel built over a four-null BufferedSource and a new FieldSet.
 */
package app.chat.config;

import app.chat.util.LazyHolder;

import kotlin.LazyKt;

public abstract class ChannelDefaults {

    public static final LazyHolder lazyDefault = LazyKt.a(LazyInitializer.CHANNEL_DEFAULT);

    public static final SplashViewModel defaultValue = new SplashViewModel(
            new BufferedSource(null, null, null, null),
            new FieldSet()
    );
}
