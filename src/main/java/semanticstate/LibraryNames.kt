package semanticstate

// Compose foundation's pager semantic state (LazyLayoutSemanticState(state, isVertical), library-internal)
// under the name app/util5/ReactUtils.kt uses; the third argument is the optimised build's default mask.

fun PagerSemanticState(state: pager.PagerState, isVertical: Boolean, mask: Int): Any =
    pager.PagerInternals.semanticState(state, isVertical)
