/*
 * Returns the kotlinx serializer for CityLaunguageBeanState.Success from that class's companion
 * serializer().
 */
package com.dortefen.service.api.city;

import kotlinx.serialization.KSerializer;

public final class CityLanguageSuccessSerializer {
    public final KSerializer<CityLaunguageBeanState$Success> serializer() {
        return CityLaunguageBeanState.Success.Companion.serializer();
    }
}
