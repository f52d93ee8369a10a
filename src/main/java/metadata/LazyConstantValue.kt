/*
 * Function object whose index selects one of four jobs for a deserialized property: indexes 0 and
 * 1 build nullable lazy values from the member deserializer's storage manager, each wrapping a new
 * instance with index 2 or 3, while index 2 loads the property's compile-time constant and any
 * other index loads its annotation default value, both through the annotation and constant loader
 * using the property's return type.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class LazyConstantValue(
    private val deserializer: MemberDeserializer,
    private val property: ProtoBuf.Property,
    private val descriptor: DeserializedPropertyDescriptor,
    private val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            // Index 0 defers the constant load until the lazy value is first read.
            0 -> {
                val storageManager =
                    with(deserializer) { c.components.storageManager }
                storageManager.createNullableLazyValue(
                    LazyConstantValue(deserializer, property, descriptor, 2)
                )
            }

            1 -> {
                val storageManager =
                    with(deserializer) { c.components.storageManager }
                storageManager.createNullableLazyValue(
                    LazyConstantValue(deserializer, property, descriptor, 3)
                )
            }

            2 -> with(deserializer) {
                // The containing declaration must convert to a proto container; a null result
                // throws here.
                val container = c.containingDeclaration.asProtoContainer()!!
                val annotationLoader = c.components.annotationAndConstantLoader
                annotationLoader.loadPropertyConstant(
                    container,
                    property,
                    descriptor.returnType
                )
            }

            else -> with(deserializer) {
                val container = c.containingDeclaration.asProtoContainer()!!
                val annotationLoader = c.components.annotationAndConstantLoader
                annotationLoader.loadAnnotationDefaultValue(
                    container,
                    property,
                    descriptor.returnType
                )
            }
        }
}
