package locationapi

/** Which provider of the source made a location. */
enum class LocationProviderType {
    Default,
}
