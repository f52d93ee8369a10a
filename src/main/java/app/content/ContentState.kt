package app.content

/** The content state ComposableScreenLambda kind 1 hands to app.map2.ComposableContentLambda kind 5 (its body is not in the tree). */
class ContentState
