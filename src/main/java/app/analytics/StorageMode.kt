package app.analytics

/** Where the analytics events are kept: the event store always uses the fourth, FILE. */
enum class StorageMode { MEMORY, PREFERENCES, DATABASE, FILE }
