/*
 * Gives the kotlinx serializer for WBIMImagePayload through its companion's serializer().
 */
package com.dortefen.service.api.im.payload;

import kotlinx.serialization.KSerializer;

public final class ImagePayloadCompanion {
    public final KSerializer<WBIMImagePayload> serializer() {
        return WBIMImagePayload.Companion.serializer();
    }
}
