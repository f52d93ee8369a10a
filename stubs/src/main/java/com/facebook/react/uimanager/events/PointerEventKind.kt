// Stand-in for React Native's pointer event kinds (PointerEventHelper.EVENT, com.facebook.react:react-android,
// not served here): each kind and its capture form, whose ordinal indexes a view's listened-events bitmask
// (cancel, down and up, ordinals 0-3 and 10-11, are always listened to).
package com.facebook.react.uimanager.events

enum class PointerEventKind {
    CANCEL, CANCEL_CAPTURE, DOWN, DOWN_CAPTURE, ENTER, ENTER_CAPTURE, LEAVE, LEAVE_CAPTURE,
    MOVE, MOVE_CAPTURE, UP, UP_CAPTURE, OUT, OUT_CAPTURE, OVER, OVER_CAPTURE,
}
