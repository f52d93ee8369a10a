/*
 * Key wrapping a ClassId and optional ClassData; equality and hashing use only the ClassId, so
 * keys differing just in class data are equal.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

internal class ClassKey(
    val classId: ClassId,
    val classData: ClassData?,
) {
    override fun equals(other: Any?): Boolean =
        other is ClassKey && classId == other.classId

    override fun hashCode() = classId.hashCode()
}
