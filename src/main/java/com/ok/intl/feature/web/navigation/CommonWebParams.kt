/*
 * Serializable web parameters whose nullable url and title default to empty strings.
 */
package com.ok.intl.feature.web.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CommonWebParams(
     val url: String? = "",
     val title: String? = "",
 )
