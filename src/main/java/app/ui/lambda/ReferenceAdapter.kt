package app.ui.lambda

import L0.TrackList
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Function reference that passes its argument to [TrackList.b] on the bound receiver.
 */
class ReferenceAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : AdaptedFunctionReference(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {
    /**
     * The argument must be a MapPageUiState; the call always yields Unit.
     */
    override fun invoke(p1: Any?): Any? {
        (receiver as TrackList).b(p1 as MapPageUiState)
        return Unit
    }
}
