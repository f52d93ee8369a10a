package tabs

/** The home page's centred tab bar (ComposeSwitchLambda's home kind). */
class TabBarModel
