package app.reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

/**
 * kotlin-reflect's type parameter type constructor (AbstractTypeParameterDescriptor's
 * TypeParameterTypeConstructor, package-private there), as app/region/DeferredAction mode 1 builds
 * it: hands on to the one the descriptor itself holds.
 */
public final class TypeParameterInfo {
   public final TypeConstructor typeConstructor;

   public TypeParameterInfo(AbstractTypeParameterDescriptor descriptor, StorageManager storageManager, SupertypeLoopChecker.EMPTY loopChecker) {
      this.typeConstructor = descriptor.getTypeConstructor();
   }
}
