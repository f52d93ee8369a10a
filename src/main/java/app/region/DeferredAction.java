/*
 * A zero-argument action chosen by mode. Mode 0 calls a stored Function2 with language info and a
 * location and returns Unit. Mode 1 builds a new TypeParameterInfo on each call. The three Object
 * fields are reused with different types in each mode.
 */
package app.region;

import app.reflect.TypeParameterInfo;

import com.ok.intl.feature.city.site.data.Location;
import com.dortefen.service.api.locale.LanguageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class DeferredAction implements Function0 {
   public final Object action;
   public final Object info;
   public final Object location;
   public final int mode;

   public DeferredAction(Function2 action, LanguageInfo info, Location location) {
      this.mode = 0;
      this.action = action;
      this.info = info;
      this.location = location;
   }

   /**
    * In mode 1, location holds the descriptor, action the StorageManager and info the EMPTY
    * checker. invoke reads them back in that mapping.
    */
   public DeferredAction(AbstractTypeParameterDescriptor descriptor, StorageManager storageManager, SupertypeLoopChecker.EMPTY empty) {
      this.mode = 1;
      this.location = descriptor;
      this.action = storageManager;
      this.info = empty;
   }

   /**
    * Mode 0 re-runs the action on every call, and any other mode returns a fresh TypeParameterInfo
    * each time.
    */
   public final Object invoke() {
      Object result;
      switch(this.mode) {
      case 0:
         ((Function2)this.action).invoke((LanguageInfo)this.info, (Location)this.location);
         result = Unit.INSTANCE;
         break;
      default:
         result = new TypeParameterInfo((AbstractTypeParameterDescriptor)this.location, (StorageManager)this.action, (SupertypeLoopChecker.EMPTY)this.info);
      }

      return result;
   }
}
