/*
 * Pairs the stretch Animatable with the connection that writes to it, so both travel together.
 */
package app.home.stream

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

data class ElasticOverscrollState(
    val overscrollX: Animatable<Float, AnimationVector1D>,
    val connection: ElasticOverscrollConnection
)
