/*
 * Gives RouteData's kotlinx serializer through its companion's serializer().
 */
package com.dortefen.service.api.router.model;

import kotlinx.serialization.KSerializer;

public final class RouteDataCompanion {
    public final KSerializer<RouteData> serializer() {
        return RouteData.Companion.serializer();
    }
}
