/*
 * Function object whose index picks how its single argument is resolved against the type
 * deserializer's context. Indexes 0 and 1 treat the argument as a number indexing the name
 * resolver's class ids: 0 finds a classifier across module dependencies, or deserializes a local
 * class directly, while 1 finds a type alias and returns null for local ids. Any other index
 * treats the argument as a ProtoBuf type and returns its outer type through the context's type
 * table.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.descriptors.findClassifierAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.descriptors.findTypeAliasAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.outerType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getClassId

class TypeResolver(
    private val deserializer: TypeDeserializer,
    private val index: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                val typeIndex = (p1 as Number).toInt()

                // This local p1 shadows the parameter and holds the resolved ClassId, not the raw
                // index.
                val p1 = with(deserializer) {
                    c.nameResolver.getClassId(typeIndex)
                }

                val components = with(deserializer) { c.components }

                val classDescriptor =
                    if (!p1.isLocal) {
                        components.moduleDescriptor.findClassifierAcrossModuleDependencies(p1)
                    } else {
                        components.deserializeClass(p1)
                    }

                classDescriptor as Any?
            }

            1 -> {
                val typeIndex = (p1 as Number).toInt()

                val p1 = with(deserializer) {
                    c.nameResolver.getClassId(typeIndex)
                }

                val components = with(deserializer) { c.components }

                val descriptor =
                    if (!p1.isLocal) {
                        components.moduleDescriptor.findTypeAliasAcrossModuleDependencies(p1)
                    } else {
                        null
                    }

                descriptor as Any?
            }

            else -> {
                val value = p1 as ProtoBuf.Type

                val typeTable = with(deserializer) { c.typeTable }
                value.outerType(typeTable)
            }
        }
}
