package com.ok.intl.feature.im.video

import kotlinx.serialization.Serializable

/**
 * Description: 视频页面参数
 *
 */
@Serializable
data class VideoPageParams(
    val videoUrl: String,
)
