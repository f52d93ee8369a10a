/*
 * Gives the kotlinx serializer for ReactNavigationState through its companion's serializer().
 */
package com.dortefen.rn.compose.ui.stats;

import kotlinx.serialization.KSerializer;

public final class ReactNavigationStateCompanion {
    public final KSerializer<ReactNavigationState> serializer() {
        return ReactNavigationState.Companion.serializer();
    }
}
