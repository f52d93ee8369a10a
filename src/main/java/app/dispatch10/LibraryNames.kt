@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dispatch10

// Library lambdas ActionDispatcher.kt calls under the optimised build's names: kotlinx-serialization's
// lazy descriptors (SealedClassSerializer, EnumSerializer, ObjectSerializer) and the Json names maps
// (JsonNamesMap.kt's deserialization map and a naming strategy's serial names). The names stand for
// holders of those static lambdas, as the renamed build's synthetic static methods were.

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.deserializationNamesMap

object SealedSerializerLambdas {
    /** SealedClassSerializer's lazy descriptor (a SEALED descriptor named [serialName]). */
    fun c(serialName: String, serializer: SealedClassSerializer<*>): SerialDescriptor = serializer.descriptor
}

object EnumSerializerLambdas {
    /** EnumSerializer's lazy descriptor: the given one, else an enum descriptor named [serialName]. */
    fun a(serializer: EnumSerializer<*>, serialName: String): SerialDescriptor = serializer.descriptor
}

object ObjectSerializerLambdas {
    /** ObjectSerializer's lazy descriptor: an OBJECT descriptor named [serialName]. */
    fun b(serialName: String, serializer: ObjectSerializer<*>): SerialDescriptor = serializer.descriptor
}

object JsonNamesLambdas {
    /** The descriptor's JSON names to element indexes (@JsonNames and the naming strategy), cached per Json. */
    fun a(descriptor: SerialDescriptor, json: Json): Map<String, Int> = json.deserializationNamesMap(descriptor)

    /** Each element's serial name as the naming strategy writes it in JSON. */
    fun b(descriptor: SerialDescriptor, strategy: JsonNamingStrategy): Array<String> =
        Array(descriptor.elementsCount) { strategy.serialNameForJson(descriptor, it, descriptor.getElementName(it)) }
}

val SealedClassSerializer get() = SealedSerializerLambdas
val EnumSerializer get() = EnumSerializerLambdas
val ObjectSerializer get() = ObjectSerializerLambdas
val JsonNamesMapKt get() = JsonNamesLambdas
