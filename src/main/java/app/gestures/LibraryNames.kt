@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.gestures
// Library API (Compose foundation gestures) under the names the app's files use.

import androidx.compose.animation.core.DecayAnimationSpec

/** DefaultFlingBehavior(flingDecay) with the motion duration scale defaulted. */
fun DecayFlingBehavior(flingDecay: DecayAnimationSpec<Float>): androidx.compose.foundation.gestures.FlingBehavior =
    androidx.compose.foundation.gestures.DefaultFlingBehavior(flingDecay)

/** The owner of the gesture detector app/media/MultiTypeFactory (kind 17) builds: told of the gestures it sees. */
interface GestureHandler
