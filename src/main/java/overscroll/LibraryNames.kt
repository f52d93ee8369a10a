@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package overscroll

import androidx.compose.foundation.clipScrollableContainer

// Compose foundation library API (overscroll) under the names the app's files use.

typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect
typealias SessionStateSpec = androidx.compose.foundation.OverscrollConfiguration

object WindowInsets2 {
    @JvmStatic
    val LOCAL: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.foundation.OverscrollConfiguration?>
        get() = androidx.compose.foundation.LocalOverscrollConfiguration
}

/** Modifier.clipScrollableContainer(Vertical / Horizontal) as the scroll modifier chains it. */
object ScrollClip {
    @JvmField val VERTICAL: androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.clipScrollableContainer(androidx.compose.foundation.gestures.Orientation.Vertical)
    @JvmField val HORIZONTAL: androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.clipScrollableContainer(androidx.compose.foundation.gestures.Orientation.Horizontal)
}

/** The Android edge-effect overscroll (rememberOverscrollEffect's body). */
typealias EdgeOverscroll = androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect

/** The no-op overscroll effect used when the configuration is off. */
object NoOverscroll {
    @JvmField val INSTANCE: androidx.compose.foundation.OverscrollEffect = androidx.compose.foundation.NoOpOverscrollEffect
}

/** OverscrollEffect.effectModifier, as the lowered scroll modifier calls it. */
fun androidx.compose.foundation.OverscrollEffect.effectModifier(): androidx.compose.ui.Modifier = effectModifier
