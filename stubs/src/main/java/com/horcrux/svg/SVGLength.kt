// Stand-in for react-native-svg's SVGLength (not served here): a length and its unit.
package com.horcrux.svg

class SVGLength(@JvmField val value: Double, @JvmField val unit: UnitType) {
    enum class UnitType { UNKNOWN, NUMBER, PERCENTAGE, EMS, EXS, PX, CM, MM, INCHES, PT, PC }
}
