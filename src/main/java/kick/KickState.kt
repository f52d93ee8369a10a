package kick

/** The name shown on the floating name plate (ComposeSwitchLambda kind 10). */
class KickState(val name: String?)
