/*
 * Adapts a city-selection result map into a reply on a React Native Callback, with caseIndex
 * choosing between two behaviors. Case 0 copies the map's entries into a WritableMap and invokes
 * the callback directly. Any other index reads only the status entry and hands the callback to the
 * module's GPS success or failure method. The instance works as a Kotlin Function1 wherever a
 * HashMap result is delivered.
 */
package app.cityselect;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.ok.rn.carrier.cityselect.WBCitySelectorModule;

import java.util.HashMap;

import kotlin.Unit;
import kcollections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class CitySelectResultCallback implements Function1 {
   public final int caseIndex;
   public final WBCitySelectorModule module;
   public final Callback callback;

   public CitySelectResultCallback(WBCitySelectorModule module, Callback callback, int caseIndex) {
      this.caseIndex = caseIndex;
      this.module = module;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o) {
      Callback callback = this.callback;
      WBCitySelectorModule module = this.module;
      int caseIndex = this.caseIndex;
      // The argument must be a HashMap, or this cast throws ClassCastException before either
      // branch runs.
      HashMap result = (HashMap) o;
      switch (caseIndex) {
         case 0:
            {
               WritableMap map = Arguments.createMap();
               Log.i(module.tag, "backresult: " + MapsKt.b0(result));
               // An empty result yields only status "0", which lets the caller tell that no
               // selection happened.
               if (result.isEmpty()) {
                  map.putString("status", "0");
               } else {
                  // A missing key stores a null string, and any value that is not a String makes
                  // its cast fail.
                  map.putString("localId", (String) result.get("localId"));
                  map.putString("localName", (String) result.get("localName"));
                  map.putString("countryCode", (String) result.get("countryCode"));
                  map.putString("countryName", (String) result.get("countryName"));
                  map.putString("status", (String) result.get("status"));
               }
               callback.invoke(map);
               return Unit.INSTANCE;
            }
         default:
            {
               String status = (String) result.get("status");
               // Status "1" reports GPS success, while "0" or a missing status reports failure.
               // Any other value calls neither method, so the callback is not invoked from this
               // branch.
               if (status != null) {
                  if (status.equals("1")) {
                     module.gpsLocationSuccess(callback);
                  } else if (status.equals("0")) {
                     module.gpsLocationFail(callback);
                  }
               } else {
                  module.gpsLocationFail(callback);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
