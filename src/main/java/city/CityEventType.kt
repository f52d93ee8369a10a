package city

/** Events the city service dispatches. */
enum class CityEventType {
    CURRENT_CITY_CHANGE,
    CURRENT_LAUNGUAGE_CITY_CHANGE,
}
