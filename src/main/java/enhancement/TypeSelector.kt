/*
 * Derives one value from a descriptor or type, picked by selector. It returns a
 * CallableMemberDescriptor's c0() type or return type, whether an UnwrappedType is a RawType, or
 * whether its F0().b() classifier matches JavaToKotlinClassMap.g. The companion holds one instance
 * for each selector from 0 to 3.
 */
package enhancement

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.c
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class TypeSelector(
    val selector: Int
) : (Any) -> Any {

    companion object {
        val VALUE_TYPE = TypeSelector(0)
        val RETURN_TYPE = TypeSelector(1)
        val IS_RAW = TypeSelector(2)
        val IS_MAPPED_TO_KOTLIN = TypeSelector(3)
    }

    override fun invoke(o: Any): Any {

        // Every branch casts o first, so an argument of the wrong type throws ClassCastException.
        // Any selector outside 0 to 2 behaves like 3.
        return when (selector) {
                0 -> (o as CallableMemberDescriptor).c0()!!.type
                1 -> (o as CallableMemberDescriptor).returnType!!
                2 -> o as UnwrappedType is RawType
                else -> {
                    val descriptor = (o as UnwrappedType).F0().b()
                    KotlinMapping.inJavaMappedToKotlin(descriptor)
                }
        }
    }

    object KotlinMapping {
        fun inJavaMappedToKotlin(descriptor: ClassifierDescriptor?): Boolean {
            if (descriptor == null) return false

            val name = descriptor.name
            val fqName = JavaToKotlinClassMap.g
            // The name check runs first, so c(descriptor) is evaluated only when the short name
            // already matches.
            return name == fqName.f() && c(descriptor) == fqName
        }
    }
}
