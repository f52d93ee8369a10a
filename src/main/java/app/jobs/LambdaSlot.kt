/*
 * Mutable holder that pairs a Kotlin Lambda reference with an arity number.
 */
package app.jobs

import kotlin.jvm.internal.Lambda

class LambdaSlot {
  @JvmField
  var function: Lambda<*>? = null
  @JvmField
  var arity: Int = 0
}
