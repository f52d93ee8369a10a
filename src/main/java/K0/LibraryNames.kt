@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package K0

// Compose runtime's change list (androidx.compose.runtime.changelist, internal) under the names the app's files use.

typealias D_2 = androidx.compose.runtime.changelist.Operations

private fun field(name: String) =
    androidx.compose.runtime.changelist.Operations::class.java.getDeclaredField(name).apply { isAccessible = true }

/** Operations' private fields: c intArgs, d intArgsSize, e objectArgs, f objectArgsSize, g pushedIntMask, h pushedObjectMask. */
val D_2.c: IntArray get() = field("intArgs").get(this) as IntArray
val D_2.d: Int get() = field("intArgsSize").getInt(this)
val D_2.e: Array<Any?> get() = field("objectArgs").get(this) as Array<Any?>
val D_2.f: Int get() = field("objectArgsSize").getInt(this)
var D_2.g: Int
    get() = field("pushedIntMask").getInt(this)
    set(value) = field("pushedIntMask").setInt(this, value)
var D_2.h: Int
    get() = field("pushedObjectMask").getInt(this)
    set(value) = field("pushedObjectMask").setInt(this, value)

/** Operations.peekOperation() (private): the operation on top. */
fun D_2.Z(): OperationInfo = OperationInfo(
    androidx.compose.runtime.changelist.Operations::class.java.getDeclaredMethod("peekOperation")
        .apply { isAccessible = true }.invoke(this)!!
)

/** An operation (androidx.compose.runtime.changelist.Operation, internal): a its int count, b its object count, b(n)/c(n) its parameter names. */
class OperationInfo(operation: Any) {
    private val op = operation as androidx.compose.runtime.changelist.Operation
    val a: Int get() = op.ints
    val b: Int get() = op.objects
    fun b(parameter: Int): String = op.intParamName(androidx.compose.runtime.changelist.Operation.IntParameter(parameter))
    fun c(parameter: Int): String = op.objectParamName(androidx.compose.runtime.changelist.Operation.ObjectParameter<Any?>(parameter))
}
