/*
 * Draws a single image from the painter resource named by the stored id, and skips the work when
 * Compose reports that nothing changed.
 */
package app.ui.compose2;

import app.exif.AppUtils;

import androidx.compose.runtime.Composer;

import resources.OScrollContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
   public final int stringResId;

   public IconContent(int stringResId) {
      this.stringResId = stringResId;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      // When the low two bits of the changed flags equal 2 and the composer is skipping,
      // skipToGroupEnd reuses the previous output.
      if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         AppUtils.image(OScrollContent.painterResource(this.stringResId, composer, 0), null, androidx.compose.foundation.layout.c_2.c, null, null, 0.0F, null, composer, 432,
                 120);
      }
      return Unit.INSTANCE;
   }
}
