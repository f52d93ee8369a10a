package app.dispatch5

/** Where a swipe row rests (swipe.SwipeAnchor), under the name the row's drag steps use. */
typealias ScrollAnchor = swipe.SwipeAnchor
