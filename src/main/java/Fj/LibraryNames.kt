package Fj

// Names the hub app/chat/ui/ComposeUtils.kt uses that the tree holds nowhere else (written minimal).

/** The type of the hub app/chat/ui/ComposeUtils.kt's sharedObject field; nothing in the tree sets or reads it. */
class a_2
