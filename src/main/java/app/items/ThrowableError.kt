/*
 * Error key pairing a message with a required cause; the message doubles as value.
 */
package app.items

import app.util.MiscUtils

class ThrowableError(val message: String, val cause: Throwable) : ItemKey() {
  override val value: String get() = message

  /**
   * Equal when messages match and the causes carry the same messages along their chains; throwable
   * classes are not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThrowableError) return false
    return message == other.message && throwablesEqual(cause, MiscUtils.causeOf(other))
  }

  override fun hashCode(): Int = message.hashCode()

  override fun toString(): String = "ThrowableError(message=$message, cause=$cause)"

  // Two throwables match when their messages match along the whole cause chain.
  private fun throwablesEqual(a: Throwable?, b: Throwable?): Boolean =
    if (a == null && b == null) true
    else if (a === b) true
    else if (a?.message != b?.message) false
    else throwablesEqual(a?.cause, b?.cause)
}
