/*
 * Returns the kotlinx serializer for RouterPageListItem, taken from its companion's serializer().
 */
package com.dortefen.service.test.ui.router.composepage;

import kotlinx.serialization.KSerializer;

public final class RouterPageListItemCompanion {
    public final KSerializer<RouterPageListItem> serializer() {
        return RouterPageListItem.Companion.serializer();
    }
}
