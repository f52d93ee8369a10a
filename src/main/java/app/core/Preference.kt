/*
 * Pairs a string key with an optional Long value, compared by content.
 */
package app.core

data class Preference(
    val key: String,
    val value: Long?,
)
