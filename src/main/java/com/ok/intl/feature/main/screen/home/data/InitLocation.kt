/*
 * Serializable location holding an id and title, kept intact through code shrinking.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InitLocation(val id: String, val title: String)
