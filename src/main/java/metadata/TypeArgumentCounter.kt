/*
 * Function object returning how many type arguments a serialized ProtoBuf type carries.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

object TypeArgumentCounter : Function1<ProtoBuf.Type, Int> {
    override fun invoke(type: ProtoBuf.Type): Int = type.argumentCount
}
