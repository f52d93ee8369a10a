/*
 * Wraps an ItemKey as a failed ItemRef; equality, hash and text all depend only on that key.
 */
package app.items

class Failure(val value: ItemKey) : ItemRef() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Failure) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "Failure(value=$value)"
  }
}
