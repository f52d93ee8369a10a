/*
 * Payload subclass with no properties, so it encodes only its type.
 */
package com.dortefen.service.api.im.payload

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class WBIMTextPayload : WBIMBasePayload() {
    companion object;
}
