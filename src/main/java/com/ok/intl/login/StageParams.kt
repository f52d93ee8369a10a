/*
 * Serializable login state whose email defaults to empty and whose stage defaults to login.
 */
package com.ok.intl.login

import kotlinx.serialization.Serializable

@Serializable
data class StageParams(
    val email: String="",
    val currentStage: String="login",
)
