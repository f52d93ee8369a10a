/*
 * Sealed serializable root whose subclasses kotlinx.serialization encodes polymorphically.
 */
package com.dortefen.service.api.im.payload

import kotlinx.serialization.Serializable

@Serializable
sealed class WBIMBasePayload {
    companion object;
}
