package com.horcrux.svg

// react-native-svg's SVGLength (stand-in in stubs/) under the renamed name the app's files use.

typealias K_2 = SVGLength
