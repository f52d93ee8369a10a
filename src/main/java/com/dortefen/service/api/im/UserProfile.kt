/*
 * Immutable user profile of id, name and avatar strings, compared by value as a data class.
 */
package com.dortefen.service.api.im

import androidx.annotation.Keep

@Keep
data class UserProfile(
    val userId: String,
    val name: String,
    val avatar: String
)
