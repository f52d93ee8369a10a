@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Kind 2: the back press calls [navigateBack] with Unit. */
class CallbackWrappers(val kind: Int, val navigateBack: Function1<*, *>) : Function0<Unit> {
    override fun invoke() { (navigateBack as Function1<Any?, Any?>).invoke(Unit) }
}


/** The restart lambda of ReactHostScreen is the first commit's DialogLambda kind 1. */
typealias ReactScreenRestarter = map.location.DialogLambda
