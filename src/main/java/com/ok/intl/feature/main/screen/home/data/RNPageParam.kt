package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Only params has no default; serializing requires a serializer for T.
 */
@Serializable
@Keep
data class RNPageParam<T>(
    val title: String = "",
    val url: String = "",
    val backtoroot: Int = 1,//RN内返回键点击行为需要重置到root
    @EncodeDefault // The RN page reads it; Json leaves defaults out otherwise.
    val bundleid: String = "1",
    val asyncUpdate: String = "1",
    val isfinish: Int = 0,
    val params: T,
    val settings: Settings = Settings()
)
