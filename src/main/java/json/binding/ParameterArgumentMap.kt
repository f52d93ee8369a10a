/*
 * Shows an argument array as a map keyed by KParameter, hiding each slot that still holds the
 * absent marker.
 */
package json.binding

import java.util.AbstractMap
import kotlin.collections.AbstractMutableMap
import kotlin.reflect.KParameter

private class ParameterArgumentMap(
    private val parameterKeys: List<KParameter>,
    private val values: Array<Any?>,
) : AbstractMutableMap<KParameter, Any?>() {
    /**
     * Built again on every read by pairing each key with the value at the same position, which
     * assumes parameterKeys and values line up index for index.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() = parameterKeys.mapIndexed { index, parameter ->
            AbstractMap.SimpleEntry(parameter, values[index])
        }.filterTo(mutableSetOf()) {
            it.value !== InitialUiState.absentValue
        }

    override fun containsKey(key: KParameter): Boolean {
        // Reads by the parameter's own index rather than its position in parameterKeys.
        val argument = values[key.index]
        return argument !== InitialUiState.absentValue
    }

    override fun get(key: KParameter): Any? {
        val argument = values[key.index]
        // An absent slot and a stored null both give null here, so only containsKey tells them
        // apart.
        return if (argument === InitialUiState.absentValue) {
            null
        } else {
            argument
        }
    }

    // The map is read-only; writes are ignored.
    override fun put(key: KParameter, value: Any?): Any? = null
}
