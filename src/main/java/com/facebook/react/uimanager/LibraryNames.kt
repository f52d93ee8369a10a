package com.facebook.react.uimanager

// React Native's view context under the renamed name the files use.

typealias K_2 = ThemedReactContext

/** PixelUtil.toPixelFromDIP under the renamed name. */
object C_2 {
    @JvmStatic fun E(value: Float): Float = PixelUtil.toPixelFromDIP(value)
}

/** React Native's mounting manager (not in the stand-in): [d] its registry of views' states. */
class Q_2(@JvmField val d: registry.ViewStateRegistry)

/** React Native's view state: [X] its view tag. */
open class E_2(@JvmField val X: Int)
