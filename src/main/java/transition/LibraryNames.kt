package transition

/** The page transitions under the name OpenLoginDialogLambda uses (transitions/PageTransitions.kt). */
object RequestFactory {
    fun enterTransition() = transitions.enterTransition()

    fun exitTransition() = transitions.exitTransition()
}

/** AnimatedContent's content scope (the NavHost's entry content receives it). */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope
