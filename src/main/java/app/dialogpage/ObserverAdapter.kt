/*
 * Wraps a SwitchLambda as a LiveData Observer that forwards each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same lambda are equal.
 */
package app.dialogpage

import androidx.lifecycle.Observer
import app.chat.SwitchLambda
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T : Any?>(val function: SwitchLambda) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
