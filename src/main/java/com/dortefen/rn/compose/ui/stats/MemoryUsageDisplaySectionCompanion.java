/*
 * Returns the kotlinx serializer for MemoryUsageDisplaySection, taken from its companion's
 * serializer().
 */
package com.dortefen.rn.compose.ui.stats;

import kotlinx.serialization.KSerializer;

public final class MemoryUsageDisplaySectionCompanion {
    public final KSerializer<MemoryUsageDisplaySection> serializer() {
        return MemoryUsageDisplaySection.Companion.serializer();
    }
}
