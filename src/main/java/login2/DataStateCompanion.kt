/*
 * Builds a serializer for DataState<T> from a serializer for T, using DataState's serializer
 * factory.
 */
package login2

import com.dortefen.service.util.DataState
import kotlinx.serialization.KSerializer

class DataStateCompanion {
    fun <T : Any> serializer(typeSerial0: KSerializer<T>): KSerializer<DataState<T>> {
        return DataState.serializer(typeSerial0)
    }
}
