package app.logging

/** The logger's error report as the chat token fetch and the IM cache call it: the hub app/chat/ui/ComposeUtils.kt (its logError). */
typealias ErrorLogger = app.chat.ui.ComposeUtils
