@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package logging2

import com.dortefen.service.util.DataState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The name the login files import for the factory, and the kotlinx.serialization pieces its kinds call.

typealias DataStateSerializerFactory = DataStateProcessingEngineFactory

/** Json { … } with a settings block written as a plain function of the builder (app.config.ConfigBlock). */
fun Json(builderAction: (Any?) -> Any?): kotlinx.serialization.json.Json = kotlinx.serialization.json.Json { builderAction(this as JsonBuilder) }

/** The descriptors JsonElementSerializer's descriptor defers to, one per kind of JSON element. */
internal fun JsonElementSerializer.b(): SerialDescriptor = JsonPrimitive.serializer().descriptor
internal fun JsonElementSerializer.c(): SerialDescriptor = JsonNull.serializer().descriptor
internal fun JsonElementSerializer.d(): SerialDescriptor = JsonLiteralSerializer.descriptor
internal fun JsonElementSerializer.e(): SerialDescriptor = JsonObject.serializer().descriptor
internal fun JsonElementSerializer.f(): SerialDescriptor = JsonArray.serializer().descriptor

/** DataState's serializer, its value of any type taken polymorphically. */
fun DataState.Companion.createSerializer(): KSerializer<DataState<Any>> = DataState.serializer(PolymorphicSerializer(Any::class))
