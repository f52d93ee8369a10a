/*
 * Provides a single shared KotlinBuiltIns instance, built once when the class loads on its own
 * lock-based storage manager. Its platform-dependent declaration filter is always the All
 * singleton.
 */
package app.builtins2;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.FallbackBuiltIns$Companion;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class FallbackKotlinBuiltIns extends KotlinBuiltIns {
   public static final FallbackBuiltIns$Companion companion = new FallbackBuiltIns$Companion(0);
   public static final FallbackKotlinBuiltIns instance;

   static {
      // The storage manager is given the name "FallbackBuiltIns".
      FallbackKotlinBuiltIns builtIns = new FallbackKotlinBuiltIns(new LockBasedStorageManager("FallbackBuiltIns"));
      // c(true) runs before the object is stored in instance, so the static field never holds an
      // instance without that call applied.
      builtIns.c(true);
      instance = builtIns;
   }

   public FallbackKotlinBuiltIns(LockBasedStorageManager storageManager) {
      super(storageManager);
   }

   @Override
   public final PlatformDependentDeclarationFilter o() {
      // Each call returns the same All singleton; no per-instance filter is built.
      return (PlatformDependentDeclarationFilter)PlatformDependentDeclarationFilter.All.a;
   }
}
