package chatview

// The hub ChatComposeUtils' padding reset (resetPaddingStart/End/Bottom) under the names it gives them.

/** A start, end and bottom padding holder (offsets.Offsets). */
typealias ChatViewModel = offsets.Offsets

/** A padding amount (offsets.Layer; ZERO is none). */
typealias ScreenState = offsets.Layer
