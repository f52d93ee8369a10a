package locationapi

/** Who supplied a location. */
enum class LocationSource {
    Google,
}
