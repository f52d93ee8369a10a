package app.animation2
// Compose foundation's transformable state under the names app/format/HashHelper (animateWithSpring) uses.

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.animateZoomBy
import kotlin.coroutines.Continuation

typealias AnimationTarget = TransformableState
typealias AnimationTargetImpl = TransformableState

/**
 * `animateZoomBy(zoomFactor, spec)` resumed through [signal] (the caller's continuation). The served
 * foundation (1.7.6) zooms about the layout's own centre, so [centroid] (a packed Offset) is not used.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TransformableState.animateTo(zoomFactor: Float, centroid: Long, spec: SpringSpec<Float>, signal: Continuation<Unit>): Any? =
    (suspend { animateZoomBy(zoomFactor, spec) } as (Continuation<Unit>) -> Any?)(signal)
