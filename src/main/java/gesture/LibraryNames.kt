package gesture

// react-native-gesture-handler's GestureHandler (stand-in in stubs/) under the name the app's files use.

typealias TouchHandler = com.swmansion.gesturehandler.core.GestureHandler
