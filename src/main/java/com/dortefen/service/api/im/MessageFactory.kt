package com.dortefen.service.api.im

import model.SingleSiteState
import model.UiState

import com.dortefen.service.api.im.payload.WBIMImagePayload
import com.dortefen.service.api.im.payload.WBIMVideoPayload

/**
 * 消息工厂类，用于创建 WBMessage 实例
 */
object MessageFactory {

    /**
     * 创建文本消息
     *
     * @param tempId     临时消息ID
     * @param content    聊天内容
     * @param siteState  聊天主体的状态信息
     * @param sendUserId 发送者用户名
     * @param sendUserImage 发送者用户头像
     * @return WBMessage 实例
     */
    @JvmStatic
    fun createTextMessage(
        tempId: String,
        content: String,
        siteState: SingleSiteState?,
        sendUserId: String,
        sendUserImage: String
    ): WBMessage {
        // A text message carries its content directly and no payload. The message kind is set
        // through sendState, here UiState.MSG_TEXT.
        return WBMessage(
            tempId = tempId,
            content = content,
            siteState = siteState,
            sendUserId = sendUserId,
            sendUserImage = sendUserImage,
            sendState = UiState.MSG_TEXT,
            createTimeStamp = System.currentTimeMillis()
        )
    }

    /**
     * 创建图片消息
     *
     * @param tempId     临时消息ID
     * @param imagePath  图片路径
     * @param siteState  聊天主体的状态信息
     * @param sendUserId 发送者用户名
     * @param sendUserImage 发送者用户头像
     * @param realWidth  图片实际宽度
     * @param realHeight 图片实际高度
     * @return WBMessage 实例
     */
    @JvmStatic
    fun createImageMessage(
        tempId: String,
        imagePath: String,
        siteState: SingleSiteState?,
        sendUserId: String,
        sendUserImage: String,
        realWidth: Int,
        realHeight: Int
    ): WBMessage {
        // The local image path goes into messagepic and message stays empty. The given width and
        // height are stored unchanged, with no check for zero or negative values.
        val payload = WBIMImagePayload(
            width = realWidth,
            height = realHeight,
            imageUrl = "",
            localPath = imagePath
        )

        // createTimeStamp comes from the device clock at creation, so ordering by it follows local
        // time.
        return WBMessage(
            tempId = tempId,
            siteState = siteState,
            sendUserId = sendUserId,
            sendUserImage = sendUserImage,
            sendState = UiState.MSG_IMAGE,
            payload = payload,
            createTimeStamp = System.currentTimeMillis()
        )
    }

    /**
     * 创建视频消息
     *
     * @param tempId     临时消息ID
     * @param videoPath  视频路径
     * @param siteState  聊天主体的状态信息
     * @param sendUserId 发送者用户名
     * @param sendUserImage 发送者用户头像
     * @param realWidth  视频实际宽度
     * @param realHeight 视频实际高度
     * @return WBMessage 实例
     */
    @JvmStatic
    fun createVideoMessage(
        tempId: String,
        videoPath: String,
        siteState: SingleSiteState?,
        sendUserId: String,
        sendUserImage: String,
        realWidth: Int,
        realHeight: Int
    ): WBMessage {
        // For video, messagepic stays empty and the local path goes into videoPath. The kind is
        // marked by UiState.MSG_VIDEO.
        val payload = WBIMVideoPayload(
            width = realWidth,
            height = realHeight,
            videoUrl = "",
            thumbUrl = "",
            localPath = videoPath
        )

        return WBMessage(
            tempId = tempId,
            siteState = siteState,
            sendUserId = sendUserId,
            sendUserImage = sendUserImage,
            sendState = UiState.MSG_VIDEO,
            payload = payload,
            createTimeStamp = System.currentTimeMillis()
        )
    }
}
