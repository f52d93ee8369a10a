/*
 * Flags whether Google, Apple and Facebook accounts are bound; any field missing from serialized
 * input decodes as false.
 */
package com.dortefen.service.api.login

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyBindStatus(
    val googleBind: Boolean = false,
    val appleBind: Boolean = false,
    val facebookBind: Boolean = false,
)
