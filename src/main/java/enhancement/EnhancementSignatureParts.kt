/*
 * Supplies AbstractSignatureParts with its hooks for classic KotlinType values. Each override
 * either casts the marker to KotlinType or reads from containerContext. Through them the base
 * class gets annotations, the qualifier resolver, the nullable value of containerContext.d and
 * this instance's enhancementEnabled switch. classFqName adds a lookup that gives a name only when
 * the type resolves to a class.
 */
package enhancement

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.a
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

class EnhancementSignatureParts(
    val containingDeclaration: DeclarationDescriptorNonRoot?,
    val forceNullable: Boolean,
    val containerContext: LazyJavaResolverContext,
    val applicability: AnnotationQualifierApplicabilityType?,
    val enhancementEnabled: Boolean
) : AbstractSignatureParts() {

    /**
     * This reads the same source as getQualifierResolver, containerContext.a.q, so the two always
     * agree.
     */
    override fun b(): AnnotationTypeQualifierResolver {
        return getQualifierResolver()
    }

    /**
     * Callers must pass a KotlinType; any other marker implementation fails at the cast with
     * ClassCastException.
     */
    override fun c(t: KotlinTypeMarker): Annotations {
        return ((t as KotlinType)).annotations
    }

    override fun e(): JavaTypeQualifiersByElementType? {
        val value = containerContext.d.value
        return value
    }

    /**
     * Hands the cast type to the imported types.a function, with the same KotlinType precondition
     * as c.
     */
    override fun f(t: KotlinTypeMarker): KotlinType {
        return a(t as KotlinType)
    }

    override fun h(): Boolean {
        return enhancementEnabled
    }

    override fun i(): SimpleClassicTypeSystemContext {
        return SimpleClassicTypeSystemContext.a
    }

    /**
     * Only type parameters from lazily resolved Java declarations give true.
     */
    override fun j(type: TypeParameterMarker): Boolean {
        return type is LazyJavaTypeParameterDescriptor
    }

    fun getQualifierResolver(): AnnotationTypeQualifierResolver {
        return containerContext.a.q
    }

    /**
     * Takes the descriptor from F0().b() on the cast type. Only a ClassDescriptor reaches
     * DescriptorUtils.g; anything else, null included, yields null.
     */
    fun classFqName(marker: SimpleTypeMarker): FqNameUnsafe? {
        val type = marker as KotlinType
        val errorType = TypeUtils.a
        val descriptor = type.F0().b()
        return when (descriptor) {
            is ClassDescriptor -> DescriptorUtils.g(descriptor)
            else -> null
        }
    }
}
