package com.ok.intl.service.impl.interaction.bottomdialog

import kotlinx.serialization.Serializable

/**
 * Page params of `dialog/core/bottomSheet`, as prompt.SheetController sends them: every value is
 * a string; icons and items are comma-joined, and selectedPosition is a number or "null".
 */
@Serializable
data class BottomSheetParams(
    val style: String? = null,
    val title: String? = null,
    val icons: String? = null,
    val items: String? = null,
    val confirm: String? = null,
    val cancel: String? = null,
    val selectedPosition: String? = null,
)
