package com.facebook.react.uimanager

// React Native's view context under the renamed name the files use.

typealias K_2 = ThemedReactContext

/** PixelUtil.toPixelFromDIP under the renamed name. */
object C_2 {
    @JvmStatic fun E(value: Float): Float = PixelUtil.toPixelFromDIP(value)
}

/** A React Native uimanager interface under its renamed name (the hub app/chat/util/ChatUtils.kt implements it; it calls none of its members). */
interface A0

/** Resolves a custom event's name to its registration name (React Native's event names resolver, method renamed j). */
interface V_2 {
    fun j(p0: String?): String?
}

/** A listener registration's unregister half (kind 3: ok/feature/lambda/SwitchLambda kind 9): its builder and listener key. */
class S_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?)

/** React Native's mounting manager (not in the stand-in): [d] its registry of views' states. */
class Q_2(@JvmField val d: registry.ViewStateRegistry)

/** React Native's view state: [X] its view tag. */
open class E_2(@JvmField val X: Int)

/** React Native's BaseViewManager under its renamed name (app/errors/PlayerDelegate's view-manager delegate role sets its props). */
typealias b_2<T, C> = BaseViewManager<T, C>
