/*
 * Holds a user's optional avatar URL and required user id, plus a placeholder factory.
 */
package com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit

import androidx.annotation.Keep

/** 头像信息 */
@Keep
data class AvatarInfo(
    val avatarUrl: String? = null,
    val userId: String
) {
    companion object {
        /**
         * Each call builds a new instance, with avatarUrl left null.
         */
        fun empty() = AvatarInfo(
            userId = ""
        )
    }
}
