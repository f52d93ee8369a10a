/*
 * Carries one language string; @Serializable lets kotlinx.serialization encode and decode it.
 */
package com.ok.intl.feature.main.screen.mine.language

import kotlinx.serialization.Serializable

@Serializable
data class LanguagePageParam(val language: String)
