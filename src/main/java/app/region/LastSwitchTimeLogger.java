/*
 * On each invoke, returns "isFirst=" followed by the captured long; a value of 0 gives
 * "isFirst=0".
 */
package app.region;

import kotlin.jvm.functions.Function0;

public final class LastSwitchTimeLogger implements Function0 {
   public final long value;

   public LastSwitchTimeLogger(long value) {
      this.value = value;
   }

   public final Object invoke() {
      StringBuilder builder = new StringBuilder("isFirst=");
      builder.append(this.value);
      return builder.toString();
   }
}
