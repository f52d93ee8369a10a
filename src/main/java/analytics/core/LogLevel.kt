package analytics.core

/** The levels the analytics client logs at. */
enum class LogLevel { INFO, DEBUG, WARNING, ERROR }
