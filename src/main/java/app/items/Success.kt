/*
 * Wraps any non-null result as a successful ItemRef; equality, hash and text all depend only on
 * the wrapped value.
 */
package app.items

class Success(val value: Any) : ItemRef() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Success) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "Success(value=$value)"
  }
}
