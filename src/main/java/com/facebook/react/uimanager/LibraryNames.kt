package com.facebook.react.uimanager

// React Native's view context under the renamed name the files use.

typealias K_2 = ThemedReactContext
