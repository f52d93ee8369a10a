package Z0

/** A value handed to a [b_2]'s callback. */
open class c_2

/** A holder of a callback [w0] (TaskLambda kind 4 invokes it). */
class b_2(@JvmField val w0: Function1<c_2, Unit>)
