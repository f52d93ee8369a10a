/*
 * Gives the kotlinx serializer for ReactInstanceStats through its companion's serializer().
 */
package com.dortefen.rn.compose.ui.stats;

import kotlinx.serialization.KSerializer;

public final class ReactInstanceStatsCompanion {
    public final KSerializer<ReactInstanceStats> serializer() {
        return ReactInstanceStats.Companion.serializer();
    }
}
