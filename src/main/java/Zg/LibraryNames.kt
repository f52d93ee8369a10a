package Zg

// Names the hub app/chat/ui/ComposeUtils.kt uses that the tree holds nowhere else (written minimal).

/** A logger the hub app/chat/ui/ComposeUtils.kt logDefault writes to: a0 logs tag, message and throwable. */
interface b_2 {
    fun a0(tag: String?, message: String?, throwable: Throwable?, extra: Any?)
}
