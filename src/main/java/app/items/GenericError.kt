/*
 * Error key built from a plain message, which doubles as value.
 */
package app.items

data class GenericError(val message: String) : ItemKey() {
  override val value: String get() = message
}
