/*
 * Restart lambda that calls a city composable again with the stored text, picker state and changed
 * flags. Variant 0 calls MapPageComposables.cityTag; any other value calls cityText. The
 * changedArg argument is ignored.
 */
package account.profile.edit;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.map.MapPageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
   public final int variant;
   public final String text;
   public final CityPickerState state;
   public final int changed;

   public ToggleLambda(String text, CityPickerState state, int changed, int variant) {
      this.variant = variant;
      this.text = text;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      switch (variant) {
         case 0: {
            // Bit 1 is set on the captured flags before they are updated, as in both branches.
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            MapPageComposables.cityTag(this.text, this.state, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            MapPageComposables.cityText(this.text, this.state, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
