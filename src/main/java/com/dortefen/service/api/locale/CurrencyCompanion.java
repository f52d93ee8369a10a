/*
 * Returns the singleton Currency.CurrencySerializer as Currency's kotlinx serializer.
 */
package com.dortefen.service.api.locale;

import kotlinx.serialization.KSerializer;

public final class CurrencyCompanion {
    public final KSerializer<Currency> serializer() {
        return Currency.CurrencySerializer.INSTANCE;
    }
}
