/*
 * Holds a language code and a country code as one serializable value.
 */
package com.ok.intl.feature.main.screen.mine.country

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmDialogParams(val languageCode: String, val countryCode: String)
