package gestureevents

// react-native-gesture-handler's RNGestureHandlerEvent (stand-in in stubs/) under the name the app's files use.

typealias HandlerEvent = com.swmansion.gesturehandler.react.RNGestureHandlerEvent
