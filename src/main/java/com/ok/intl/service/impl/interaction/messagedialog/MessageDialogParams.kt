package com.ok.intl.service.impl.interaction.messagedialog

import kotlinx.serialization.Serializable

/** Page params of `dialog/core/messageDialog`: the texts app.dialog.MessageDialogRenderer shows. */
@Serializable
data class MessageDialogParams(
    val title: String? = null,
    val message: String? = null,
    val confirmText: String? = null,
    val cancelText: String? = null,
)
