/*
 * Annotations view that holds exactly one FqName. A lookup for that name yields
 * EmptyAnnotationDescriptor, and any other name yields null.
 */
package enhancement

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class SingleFqNameAnnotations(private val fqNameToMatch: FqName) : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqName == fqNameToMatch) {
            EmptyAnnotationDescriptor
        } else {
            null
        }

    /**
     * The set is never reported empty, yet iteration yields nothing, so the match is visible only
     * through findAnnotation.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
}
