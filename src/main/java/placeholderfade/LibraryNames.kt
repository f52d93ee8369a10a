package placeholderfade

// The placeholder's fade specs (Accompanist placeholder defaults: spring) under the names the app's files use.

object FadeTransitions {
    @JvmField val placeholderFade: androidx.compose.animation.core.FiniteAnimationSpec<Float> = androidx.compose.animation.core.spring()
    @JvmField val contentFade: androidx.compose.animation.core.FiniteAnimationSpec<Float> = androidx.compose.animation.core.spring()
}
