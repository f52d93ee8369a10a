/*
 * Holds one name and value pair, compared and copied by value.
 */
package http

data class Header(
    val name: String,
    val value: String,
)
