/*
 * Returns the singleton CountryInfo.CountryInfoSerializer as CountryInfo's kotlinx serializer.
 */
package com.dortefen.service.api.locale;

import kotlinx.serialization.KSerializer;

public final class CountryInfoCompanion {
    public final KSerializer<CountryInfo> serializer() {
        return CountryInfo.CountryInfoSerializer.INSTANCE;
    }
}
