/*
 * Error key for a failed network call, holding a message, two numeric codes and an optional cause;
 * the message doubles as value.
 */
package app.items

import app.util.MiscUtils

class NetworkError(val message: String, val serverErrorCode: Int, val statusCode: Int, val cause: Throwable?) : ItemKey() {
  override val value: String get() = message

  /**
   * Both codes are ignored: only the message and the cause chain, matched by message, decide
   * equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetworkError) return false
    return message == other.message && throwablesEqual(cause, MiscUtils.causeOf(other))
  }

  /**
   * Hash on message alone, so equal keys hash alike.
   */
  override fun hashCode(): Int = message.hashCode()

  override fun toString(): String =
    "NetworkError(message=$message, serverErrorCode=$serverErrorCode, statusCode=$statusCode, cause=$cause)"

  // Two throwables match when their messages match along the whole cause chain.
  private fun throwablesEqual(a: Throwable?, b: Throwable?): Boolean =
    if (a == null && b == null) true
    else if (a === b) true
    else if (a?.message != b?.message) false
    else throwablesEqual(a?.cause, b?.cause)
}
