@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.chat

// Library lambdas SwitchLambda.kt calls under the optimised build's names: kotlin-stdlib's
// TypeReference rendering and kotlinx-serialization's descriptor lambdas (SerialDescriptorImpl and
// PluginGeneratedSerialDescriptor toString elements, ObjectSerializer and TripleSerializer descriptor
// builders, SerializersModuleCollector.contextual's provider). The class names stand for holders of
// those static lambdas, as the renamed build's synthetic static methods were.

import kotlin.jvm.internal.TypeReference
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

/** TypeReference.asString(convertPrimitiveToWrapper): the type as Kotlin writes it. */
fun TypeReference.a(convertPrimitiveToWrapper: Boolean): String =
    toString().removeSuffix(" (Kotlin reflection is not available)")

object SerialDescriptorLambdas {
    /** SerialDescriptorImpl.toString's element: "name: serialName". */
    fun b(descriptor: SerialDescriptorImpl, index: Int): String =
        descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
}

object ObjectSerializerLambdas {
    /** ObjectSerializer's descriptor builder: the object's annotations. */
    fun a(serializer: ObjectSerializer<*>, builder: ClassSerialDescriptorBuilder) {
        builder.annotations = serializer.descriptor.annotations
    }
}

object PluginDescriptorLambdas {
    /** PluginGeneratedSerialDescriptor.toString's element: "name: serialName". */
    fun a(descriptor: PluginGeneratedSerialDescriptor, index: Int): String =
        descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
}

object TripleSerializerLambdas {
    /** TripleSerializer's descriptor builder: elements first, second and third. */
    fun a(serializer: TripleSerializer<*, *, *>, builder: ClassSerialDescriptorBuilder) {
        val descriptor = serializer.descriptor
        builder.element("first", descriptor.getElementDescriptor(0))
        builder.element("second", descriptor.getElementDescriptor(1))
        builder.element("third", descriptor.getElementDescriptor(2))
    }
}

object ModuleCollectorDefaults {
    /** SerializersModuleCollector.contextual's provider: the serializer whatever the type arguments. */
    fun a(serializer: KSerializer<*>, typeArguments: List<*>): KSerializer<*> = serializer
}

object ModuleCollectorLambdas {
    val DefaultImpls = ModuleCollectorDefaults
}

val SerialDescriptorImpl get() = SerialDescriptorLambdas
val ObjectSerializer get() = ObjectSerializerLambdas
val PluginGeneratedSerialDescriptor get() = PluginDescriptorLambdas
val TripleSerializer get() = TripleSerializerLambdas
val SerializersModuleCollector get() = ModuleCollectorLambdas

/** Stream's ChatEvent as the socket listener's log line writes it: its type and channel. */
fun app.event.ChatEvent.text(): String = if (cid == null) type else "$type $cid"

/** The chat page's view model under the name AppUtil.ChatMessageList reads it by. */
typealias ChatViewModel = app.chat.retry.ChatViewModel

/** The chat list's messages and its scroll position (AppUtil.ChatMessageList draws them through ChatMessages). */
class ChatListState(val messages: List<Any?>, val listState: androidx.compose.foundation.lazy.LazyListState)
