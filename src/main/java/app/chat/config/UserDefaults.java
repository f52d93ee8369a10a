/*
 * User defaults: a lazy value from USER_DEFAULT and an eager new FieldSet.
 */
package app.chat.config;

import app.chat.util.LazyHolder;

import kotlin.LazyKt;

public abstract class UserDefaults {

    public static final LazyHolder lazyDefault = LazyKt.a(LazyInitializer.USER_DEFAULT);

    public static final FieldSet defaultValue = new FieldSet();
}
