/*
 * Computes, on demand, one of three values for a lazily built Java annotation descriptor, with the
 * kind given at construction choosing which. Kind 0 returns a value read through the wrapped
 * annotation's own members. Kind 1 finds the annotation's class and returns its type, trying up to
 * three lookups in turn, or an error type when the annotation has no fully qualified name. Any
 * other kind builds the map from argument names to constant values.
 */
package descriptors.lazy;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class LazyAnnotationCalculator implements Function0 {
    /**
     * Picks the branch of invoke: 0, 1, or any other value for the argument map.
     */
    public final int kind;

    public final LazyJavaAnnotationDescriptor descriptor;

    public LazyAnnotationCalculator(LazyJavaAnnotationDescriptor lazyJavaAnnotationDescriptor, int i) {
        this.kind = i;
        this.descriptor = lazyJavaAnnotationDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Pair pair;
        SimpleType simpleType;
        switch (this.kind) {
            case 0:
                return this.descriptor.b.b().a();
            case 1:
                KProperty[] properties = LazyJavaAnnotationDescriptor.i;
                LazyJavaAnnotationDescriptor lazyJavaAnnotationDescriptor = this.descriptor;
                FqName fqName = lazyJavaAnnotationDescriptor.c();
                JavaAnnotation javaAnnotation = lazyJavaAnnotationDescriptor.b;
                // With no fully qualified name no class can be looked up, so an error type of kind
                // NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, carrying the annotation's text, is
                // returned instead.
                if (fqName == null) {
                    return ErrorUtils.c(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, javaAnnotation.toString());
                }
                LazyJavaResolverContext lazyJavaResolverContext = lazyJavaAnnotationDescriptor.a;
                // First lookup: the Java-to-Kotlin class mapping for this name, using a value
                // taken from the context's resolver components.
                ClassDescriptor classDescriptor = JavaToKotlinClassMapper.c(JavaToKotlinClassMapper.a, fqName, lazyJavaResolverContext.a.o.j0);
                if (classDescriptor == null) {
                    // Second lookup: the annotation's own Java class, passed to the components'
                    // member k.
                    ReflectJavaClass reflectJavaClass = javaAnnotation.u();
                    JavaResolverComponents javaResolverComponents = lazyJavaResolverContext.a;
                    classDescriptor = javaResolverComponents.k.a(reflectJavaClass);
                    if (classDescriptor == null) {
                        // Last lookup: search the module by ClassId, passing the components'
                        // NotFoundClasses table.
                        ClassId classId = ClassId.Companion.b(fqName);
                        NotFoundClasses notFoundClasses = javaResolverComponents.d.c().l;
                        classDescriptor = FindClassInModuleKt.c(javaResolverComponents.o, classId, notFoundClasses);
                    }
                }
                // Whichever lookup succeeded, the descriptor's type is the result.
                simpleType = classDescriptor.o();
                return simpleType;
            default:
                Iterable arguments = this.descriptor.b.getArguments();
                ArrayList arrayList = new ArrayList();
                // Each argument becomes a name/value pair. An unnamed argument is keyed by
                // JvmAnnotationNames.b, and an argument for which descriptor.d gives no constant
                // is dropped, so three arguments with one uncomputable value give a two-entry map.
                for (JavaAnnotationArgument argument : (Iterable<JavaAnnotationArgument>) arguments) {
                    Name name = argument.getName();
                    if (name == null) {
                        name = JvmAnnotationNames.b;
                    }
                    ConstantValue constantValue = this.descriptor.d(argument);
                    if (constantValue != null) {
                        pair = new Pair(name, constantValue);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                // The pairs, in argument order, are turned into the returned map by MapsKt.c0;
                // with no arguments the list is empty.
                return MapsKt.c0(arrayList);
        }
    }
}
