/*
 * Serializable test record with an integer id, a name and a double value.
 */
package com.dortefen.service.test.ui.file

import kotlinx.serialization.Serializable

@Serializable
data class TestJsonData(
    val id: Int,
    val name: String,
    val value: Double
)
