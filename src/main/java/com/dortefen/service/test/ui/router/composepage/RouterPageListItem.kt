/*
 * Serializable entry for RouterPageParams.list, pairing a position with a name.
 */
package com.dortefen.service.test.ui.router.composepage

import kotlinx.serialization.Serializable

@Serializable
data class RouterPageListItem(
  val position: Int,
  val name: String
)
