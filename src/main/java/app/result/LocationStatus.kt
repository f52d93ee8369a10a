package app.result

/**
 * How a location call ended; [code] names the outcome ("0" for [Success]).
 */
abstract class LocationStatus(val code: Any?)
