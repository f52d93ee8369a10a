/*
 * Function object mapping a ClassId to its enclosing class's ClassId, which may be null.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId

object OuterClassIdAccessor : (ClassId) -> ClassId? {
    override fun invoke(classId: ClassId): ClassId? = classId.outerClassId
}
