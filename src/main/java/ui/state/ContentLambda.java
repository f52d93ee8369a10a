/*
 * Restart lambda that calls ChatComposeUtils.LoadStateContent again with every captured argument.
 * The changed flags get bit 1 set and are passed through updateChangedFlags; the defaults mask is
 * passed as stored. The changedArg argument is ignored, so every call uses the flags captured at
 * creation.
 */
package ui.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.ui.ChatComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {
   public final UiState state;
   public final Function0 onRetry;
   public final Function0 onClose;
   public final Modifier modifier;
   public final Function3 header;
   public final Function3 body;
   public final Function3 footer;
   public final Function3 sidebar;
   public final Function2 overlaySlot;
   public final ComposableLambda content;
   /**
    * Changed flags from the original call; bit 1 is set before each re-invocation.
    */
   public final int changed;
   /**
    * Passed through unmodified, unlike `changed`, which is adjusted before each call.
    */
   public final int defaults;

   public ContentLambda(UiState state, Function0 onRetry, Function0 onClose, Modifier modifier, Function3 header, Function3 body, Function3 footer, Function3 sidebar, Function2 overlaySlot, ComposableLambda content, int changed, int defaults) {
      this.state = state;
      this.onRetry = onRetry;
      this.onClose = onClose;
      this.modifier = modifier;
      this.header = header;
      this.body = body;
      this.footer = footer;
      this.sidebar = sidebar;
      this.overlaySlot = overlaySlot;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
      // Arguments keep the exact order of the original call, ending with the composer, the
      // adjusted flags and the defaults mask.
      ChatComposeUtils.LoadStateContent(this.state, this.onRetry, this.onClose, this.modifier, this.header, this.body, this.footer, this.sidebar, this.overlaySlot, this.content, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
