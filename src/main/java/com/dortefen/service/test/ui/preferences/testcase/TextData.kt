/*
 * Serializable record pairing a name with a text string; decoding requires both fields.
 */
package com.dortefen.service.test.ui.preferences.testcase

import kotlinx.serialization.Serializable

@Serializable
data class TextData(val name: String, val text: String)
