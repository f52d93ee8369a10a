/*
 * Returns CityBean's kotlinx serializer from its companion's serializer().
 */
package com.dortefen.service.api.city;

import kotlinx.serialization.KSerializer;

public final class CityBeanCompanion {
    public final KSerializer<CityBean> serializer() {
        return CityBean.Companion.serializer();
    }
}
