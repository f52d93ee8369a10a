/*
 * Gives the kotlinx serializer for ReactNavigationRoute through its companion's serializer().
 */
package com.dortefen.rn.compose.ui.stats;

import kotlinx.serialization.KSerializer;

public final class ReactNavigationRouteCompanion {
    public final KSerializer<ReactNavigationRoute> serializer() {
        return ReactNavigationRoute.Companion.serializer();
    }
}
