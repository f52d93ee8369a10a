/*
 * Computes, on demand, one of three values for a lazily built Java class descriptor, chosen by
 * kind. Kind 0 always returns null, touching a component only when DescriptorUtilsKt.f gives a
 * non-null value. Kind 1 turns each Java type parameter of the class into its resolved descriptor,
 * in the order the class lists them. Any other kind is delegated to TypeParameterUtilsKt.b.
 */
package descriptors.lazy;

import java.util.ArrayList;
import java.util.Iterator;

import Bj.CollectionUtils;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class LazyClassCalculator implements Function0 {
    public final int kind;

    public final LazyJavaClassDescriptor descriptor;

    public LazyClassCalculator(LazyJavaClassDescriptor lazyJavaClassDescriptor, int i) {
        this.kind = i;
        this.descriptor = lazyJavaClassDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LazyJavaClassDescriptor lazyJavaClassDescriptor = this.descriptor;
                int i = LazyJavaClassDescriptor.D0;
                if (DescriptorUtilsKt.f(lazyJavaClassDescriptor) != null) {
                    // The getClass call only makes the component be dereferenced; its result is
                    // not kept.
                    lazyJavaClassDescriptor.n0.a.w.getClass();
                }
                return null;
            case 1:
                LazyJavaClassDescriptor classDescriptor = this.descriptor;
                Iterable typeParameters = classDescriptor.o0.getTypeParameters();
                // Initial capacity comes from the parameter count, with 10 passed as the default.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(typeParameters, 10));
                Iterator it = typeParameters.iterator();
                while (it.hasNext()) {
                    JavaTypeParameter javaTypeParameter = (JavaTypeParameter) it.next();
                    TypeParameterDescriptor typeParameterDescriptor = classDescriptor.q0.b.a(javaTypeParameter);
                    // Every type parameter of this class must be found by the resolver at q0.b; a
                    // miss is a broken invariant and throws AssertionError instead of returning a
                    // partial list.
                    if (typeParameterDescriptor == null) {
                        throw new AssertionError("Parameter " + javaTypeParameter + " surely belongs to class " + classDescriptor.o0 + ", so it must be resolved");
                    }
                    arrayList.add(typeParameterDescriptor);
                }
                return arrayList;
            default:
                return TypeParameterUtilsKt.b(this.descriptor);
        }
    }
}
