/*
 * Re-invokes the search section composable with the arguments captured at construction and the
 * stored change flags, then returns Unit. The second argument is never read, so any skip handling
 * is left to searchSection. Each field is passed straight through in the order searchSection
 * expects. The constructor's parameter order, not the field names, therefore decides which
 * argument lands in which position.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.focus.FocusRequester;

import app.dispatch10.UploadStateHolder;

import app.ui.helpers.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
   public final Function1 onImeAction;
   public final Function1 onValueChange;
   public final Function1 onFocusChanged;
   public final Function0 onLongClick;
   public final Function0 onCancel;
   public final int maxLines;
   public final UploadStateHolder textStyle;
   public final FocusRequester modifier;
   public final TextFieldValue value;
   public final int updateFlags;
   public final Function0 onClick;

   public SectionContent(FocusRequester modifier, int maxLines, Function1 onFocusChanged, Function1 onValueChange, TextFieldValue value, Function1 onImeAction, UploadStateHolder textStyle, Function0 onClick, Function0 onLongClick, Function0 onCancel, int updateFlags) {
      this.modifier = modifier;
      this.maxLines = maxLines;
      this.onFocusChanged = onFocusChanged;
      this.onValueChange = onValueChange;
      this.value = value;
      this.onImeAction = onImeAction;
      this.textStyle = textStyle;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onCancel = onCancel;
      this.updateFlags = updateFlags;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      // Bit 1 is added to the saved flags before updateChangedFlags, as Compose requires when it
      // calls a composable again from its saved state.
      int flags = ComposerUtils.updateChangedFlags(this.updateFlags | 1);
      Function0 onLongClick = this.onLongClick;
      Function0 onCancel = this.onCancel;
      // The ten captured values match searchSection's first ten parameters one to one, and the
      // composer goes in just before the updated flags.
      ComposeUtils.searchSection(this.modifier, this.maxLines, this.onFocusChanged, this.onValueChange, this.value, this.onImeAction, this.textStyle, this.onClick, onLongClick, onCancel, composer, flags);
      return Unit.INSTANCE;
   }
}
