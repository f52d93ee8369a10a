package home

/** The home page's status ComposableScreenLambda kind 1 hands to app.map2.ComposableContentLambda kind 5 (its body is not in the tree). */
class HomePageStatus
