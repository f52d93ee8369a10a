/*
 * Restart lambda that calls one of two composables again with stored content and the changed flags
 * captured when it was built. Variant 0 calls MapPageComposables.sectionContent; any other value
 * passes the content to another composable. The changedArg argument is ignored.
 */
package account.profile.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.runtime.ComposerUtils;
import app.map.MapPageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
   public final int variant;
   public final ComposableLambda content;
   public final int changed;

   public SectionLambda(ComposableLambda content, int changed, int variant) {
      this.variant = variant;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      switch (variant) {
         case 0: {
            // Bit 1 is set on the stored flags before updateChangedFlags adjusts them, so the
            // called composable never receives that bit clear.
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            MapPageComposables.sectionContent(this.content, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            android.support.v4.media.session.b_2.k(this.content, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
