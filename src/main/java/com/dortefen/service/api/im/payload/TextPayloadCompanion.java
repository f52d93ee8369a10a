/*
 * Gives the kotlinx serializer for WBIMTextPayload through its companion's serializer().
 */
package com.dortefen.service.api.im.payload;

import kotlinx.serialization.KSerializer;

public final class TextPayloadCompanion {
    public final KSerializer<WBIMTextPayload> serializer() {
        return WBIMTextPayload.Companion.serializer();
    }
}
