/*
 * Profile defaults: three lazy values from the PROFILE_DEFAULTS, PROFILE_FALLBACK and
 * PROFILE_PLACEHOLDER initializers, plus an eager ProfileFields built from four nulls.
 */
package app.chat.config;

import app.chat.util.LazyHolder;

import kotlin.LazyKt;

public abstract class ProfileDefaults {

    public static final LazyHolder lazyDefaults = LazyKt.a(LazyInitializer.PROFILE_DEFAULTS);

    public static final LazyHolder lazyFallback = LazyKt.a(LazyInitializer.PROFILE_FALLBACK);

    public static final LazyHolder lazyPlaceholder = LazyKt.a(LazyInitializer.PROFILE_PLACEHOLDER);

    public static final ProfileFields emptyProfile = new ProfileFields(null, null, null, null);
}
