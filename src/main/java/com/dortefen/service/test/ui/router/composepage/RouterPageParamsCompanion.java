/*
 * Returns the kotlinx serializer for RouterPageParams from its companion's serializer().
 */
package com.dortefen.service.test.ui.router.composepage;

import kotlinx.serialization.KSerializer;

public final class RouterPageParamsCompanion {
    public final KSerializer<RouterPageParams> serializer() {
        return RouterPageParams.Companion.serializer();
    }
}
