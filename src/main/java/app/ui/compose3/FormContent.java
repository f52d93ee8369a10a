/*
 * Re-invokes the form item composable with the captured kind, title, subtitle, code, hint, enabled
 * and required flags and action callback, followed by the composer and updated change flags. The
 * code field is a boxed Integer, so it can be null, and it is passed through without being
 * checked.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.util.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
   public final Function0 onAction;
   public final boolean enabled;
   public final boolean required;
   public final int updateFlags;
   public final Integer code;
   public final String title;
   public final String subtitle;
   public final int kind;
   public final String hint;

   public FormContent(int kind, String title, String subtitle, Integer code, String hint, boolean enabled, boolean required, Function0 onAction, int updateFlags) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.code = code;
      this.hint = hint;
      this.enabled = enabled;
      this.required = required;
      this.onAction = onAction;
      this.updateFlags = updateFlags;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      // ORing bit 1 into the saved flags before updateChangedFlags follows the Compose convention
      // for calling formItem again from its stored arguments.
      int flags = ComposerUtils.updateChangedFlags(this.updateFlags | 1);
      boolean required = this.required;
      Function0 onAction = this.onAction;
      MiscUtils.formItem(this.kind, this.title, this.subtitle, this.code, this.hint, this.enabled, required, onAction, composer, flags);
      return Unit.INSTANCE;
   }
}
