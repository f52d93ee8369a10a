/*
 * Holds a user's profile fields as an immutable value that kotlinx.serialization can encode and
 * decode.
 */
package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string, so input that lacks a key still decodes, with "" in that
 * field.
 */
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineProfileModel")
@Keep
data class MineProfileModel(
    val avatar: String = "",
    val username: String = "",
    val areaCode: String = "",
    val phoneNumber: String = "",
    val userId: String = "",
    val email: String = ""
)
