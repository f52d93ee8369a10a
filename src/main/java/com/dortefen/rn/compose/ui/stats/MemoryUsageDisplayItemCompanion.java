/*
 * Returns the kotlinx serializer for MemoryUsageDisplayItem, taken from its companion's
 * serializer().
 */
package com.dortefen.rn.compose.ui.stats;

import kotlinx.serialization.KSerializer;

public final class MemoryUsageDisplayItemCompanion {
    public final KSerializer<MemoryUsageDisplayItem> serializer() {
        return MemoryUsageDisplayItem.Companion.serializer();
    }
}
