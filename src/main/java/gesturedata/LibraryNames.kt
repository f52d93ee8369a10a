package gesturedata

// react-native-gesture-handler's event data builder (stand-in in stubs/) under the name the app's files use.

typealias EventDataBuilder = com.swmansion.gesturehandler.react.eventbuilders.GestureHandlerEventDataBuilder
