package animtext

/** The lines a ticker shows in turn (ComposeSwitchLambda kind 7). */
class AnimatedTextData(val items: List<Any?>?)
