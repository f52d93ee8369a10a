/*
 * Looks up a member's constant in an AnnotationsContainerWithConstants by its signature, choosing
 * the map by mode.
 */
package reflect.signature

import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

class ConstantMapGetter(val mode: Int) : Function2<AnnotationsContainerWithConstants, MemberSignature, Any?> {
    companion object {
        @JvmField
        val PROPERTY_MAP_GETTER = ConstantMapGetter(0)
        @JvmField
        val FUNCTION_MAP_GETTER = ConstantMapGetter(1)
    }
    override fun invoke(constants: AnnotationsContainerWithConstants, signature: MemberSignature): Any? {
        // Mode 0 reads c; every other value reads b, so FUNCTION_MAP_GETTER's 1 and any other mode
        // reach the same map.
        when (mode) {
            0 -> {
                return constants.c[signature]
            }
            else -> {
                return constants.b[signature]
            }
        }
    }
}
