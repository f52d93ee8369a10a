/*
 * Returns the kotlinx serializer for CityLaunguageBean from its companion's serializer().
 */
package com.dortefen.service.api.city;

import kotlinx.serialization.KSerializer;

public final class CityLanguageBeanSerializer {
    public final KSerializer<CityLaunguageBean> serializer() {
        return CityLaunguageBean.Companion.serializer();
    }
}
