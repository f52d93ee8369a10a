/*
 * Groups a title, a nullable list of country items, the selected country code and a confirm label.
 */
package com.ok.intl.feature.main.screen.mine.country

import androidx.annotation.Keep
import app.locale3.CountryItem

@Keep
data class CountryModel(
    val title: String,
    val list: List<CountryItem>?,
    val selectCountryCode: String,
    val confirmText: String
)
