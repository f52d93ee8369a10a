/*
 * A mutable property reference bound to target, whose get() reads one property of that receiver
 * chosen by tag. Tag 0 returns an e0_2 state's value. Tags 1 to 7 read a provider state on a
 * ContentHolder and cast its value to a function type or to VideoProvider. Tags 8 to 16 read plain
 * properties of FontConfig, LocaleConfig or SystemConfig. Any other tag returns the v1.s_2's
 * getLayoutDirection_2().
 */
package compose.animation

import J0.e0_2
import app.chat.config.FontConfig
import app.chat.config.LocaleConfig
import app.chat.config.SystemConfig
import app.compose.ContentHolder
import app.compose.VideoProvider
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * flags goes to the superclass with target, owner, name and signature in that constructor's order,
 * while tag only steers get().
 */
class StatePropertyAccessor(
    flags: Int,
    @JvmField val tag: Int,
    owner: Class<*>,
    target: Any?,
    name: String,
    signature: String,
) : MutablePropertyReference0Impl(target, owner, name, signature, flags) {
    /**
     * The receiver is the target given at construction. If its type is not the one the tag
     * expects, or a provider value has the wrong type, the cast throws ClassCastException.
     */
    override fun get(): Any? {
        when (tag) {
            0 -> {
                return (receiver as e0_2).getValue()
            }
            1 -> {
                return (receiver as ContentHolder).viewProvider.getValue() as Function1<*, *>
            }
            2 -> {
                return (receiver as ContentHolder).imageProvider.getValue() as Function1<*, *>
            }
            3 -> {
                return (receiver as ContentHolder).videoProvider.getValue() as VideoProvider
            }
            4 -> {
                return (receiver as ContentHolder).documentProvider.getValue() as Function1<*, *>
            }
            5 -> {
                return (receiver as ContentHolder).locationProvider.getValue() as Function1<*, *>
            }
            6 -> {
                return (receiver as ContentHolder).contactProvider.getValue() as Function0<*>
            }
            7 -> {
                return (receiver as ContentHolder).providerState.getValue() as Function0<*>
            }
            8 -> {
                return (receiver as FontConfig).fontInfo
            }
            9 -> {
                // Tags 9 and 15 both return a locale, but from LocaleConfig and from SystemConfig
                // respectively.
                return (receiver as LocaleConfig).locale
            }
            10 -> {
                return (receiver as LocaleConfig).direction
            }
            11 -> {
                return (receiver as LocaleConfig).theme
            }
            12 -> {
                return (receiver as FontConfig).conversation
            }
            13 -> {
                return (receiver as SystemConfig).systemTheme
            }
            14 -> {
                return (receiver as SystemConfig).sizeClass
            }
            15 -> {
                return (receiver as SystemConfig).locale
            }
            16 -> {
                return (receiver as LocaleConfig).systemBarTheme
            }
            else -> {
                return (receiver as v1.s_2).getLayoutDirection_2()
            }
        }
    }
}
