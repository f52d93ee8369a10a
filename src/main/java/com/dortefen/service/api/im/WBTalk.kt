/*
 * Holds the state of one conversation: the other user and its creator, unread count, last message,
 * pin, mute, ban and delete flags, and a draft, with defaults for pin time, draft and post name.
 */
package com.dortefen.service.api.im

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class WBTalk(
    val talkId: String,
    val otherUserInfo: UserProfile,
    val createdBy: UserProfile,
    val talkType: String,
    val unreadMsgCount: Int,
    val lastMessage: WBMessage?,
    val lastReadMessageId: String?,
    val timeStamp: Long,
    val isPinned: Boolean,
    val pinnedAt: Long? = null,
    val draftText: String = "",
    val isMute: Boolean,
    val isBanned: Boolean,
    val isDelete: Boolean,
    val postId: String,
    val postName: String = "",
) {
    /**
     * Leaves out lastMessage, draftText and postName, and prints postId under the label infoId.
     */
    override fun toString(): String {
        return "WBTalk(talkId='$talkId', otherUserInfo=$otherUserInfo, createdBy=$createdBy, talkType='$talkType', unreadMsgCount=$unreadMsgCount, timeStamp=$timeStamp, isPinned=$isPinned, pinnedAt=$pinnedAt, isMute=$isMute, infoId='$postId, isBanned=$isBanned, isDelete=$isDelete,lastReadMessageId=$lastReadMessageId')"
    }

    companion object
}
