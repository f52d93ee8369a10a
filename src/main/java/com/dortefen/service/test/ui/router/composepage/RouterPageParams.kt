package com.dortefen.service.test.ui.router.composepage

import kotlinx.serialization.Serializable
import json.serial.ListSerializer as ElementListSerializer

/**
 * Every field has a default, so keys missing from the input decode to zero, empty or null.
 */
@Serializable
data class RouterPageParams(
  val id: Int = 0,
  val title: String = "",
  val isSave: Boolean? = null,
  // Lists go through a custom serializer built around the element serializer
  @Serializable(with = ElementListSerializer::class)
  val list: List<RouterPageListItem>? = null,
  @Serializable(with = ElementListSerializer::class)
  val list2: List<String>? = null
)
