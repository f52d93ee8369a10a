/*
 * Returns the singleton WBLocale.Serializer as WBLocale's kotlinx serializer.
 */
package com.dortefen.service.api.locale;

import kotlinx.serialization.KSerializer;

public final class WBLocaleSerializer {
    public final KSerializer<WBLocale> serializer() {
        return WBLocale.Serializer.INSTANCE;
    }
}
