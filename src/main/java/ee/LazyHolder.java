/*
 * Holds one lazy value whose initializer is a WBPrivacyAccessModeSerializerFactory built with 22.
 */
package ee;

import Aj.LazyValue;

import Xh.WBPrivacyAccessModeSerializerFactory;

import kotlin.LazyKt;

public final class LazyHolder {
    public final LazyValue lazyValue = LazyKt.a(new WBPrivacyAccessModeSerializerFactory(22));
}
