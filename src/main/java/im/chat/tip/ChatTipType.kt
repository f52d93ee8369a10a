package im.chat.tip

/** The kind of an in-chat tip message; [type] is what a tip message stores in its extra data. */
enum class ChatTipType(val type: String) {
    Default("Default"),
    SecurityTip("SecurityTip"),
    UnblockTip("UnblockTip"),
}
