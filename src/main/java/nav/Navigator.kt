package nav

/** The RN bridge's navigator under the name ComposeSwitchLambda kind 8 casts it to. */
typealias Navigator = app.rn.bridge.Navigator
