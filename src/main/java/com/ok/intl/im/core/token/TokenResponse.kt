/*
 * Serializable token reply made of a status code, a message and a string payload.
 */
package com.ok.intl.im.core.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the type identifier, whatever this class's own name or package.
 */
@Serializable
@SerialName("com.ok.intl.im.core.token.TokenRepository.TokenResponse")
data class TokenResponse(
    val responseCode: Int,
    val responseMsg: String,
    val data: String,
)
