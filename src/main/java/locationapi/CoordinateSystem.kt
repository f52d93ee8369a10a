package locationapi

/** The coordinate system a location is given in. */
enum class CoordinateSystem {
    WGS84,
}
