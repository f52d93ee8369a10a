/*
 * Composes a search text field from captured state and callbacks. Unless Compose allows a skip,
 * invoke builds a modifier tied to the focus requester and wraps three callbacks in remembered
 * adapters: a focus handler that also sees focusState, a keyboard action handler bound to the
 * current value, and a value change adapter. Each adapter sits in its own replace group and is
 * rebuilt only when the inputs it captures change, so recompositions reuse the same lambda
 * instances. The modifier, keyboard options, actions and text style then go to basicTextField.
 */
package app.ui.compose2;

import map.location.CallbackAdapter;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import runtime.ComposeEmptyValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.Alignment;
import ui.AlignmentHelpers;
import androidx.compose.ui.Modifier;

import units.Logger2;

import app.dispatch9.LambdaDispatcher;

import androidx.compose.ui.focus.FocusRequester;

import app.compose.lambda2.SelectionCallback;

import graphics.Color2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import text.TextFieldComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
   public final Modifier modifier;
   public final FocusRequester focusRequester;
   public final Function1 onFocusChanged;
   public final int keyboardType;
   public final TextFieldValue value;
   public final Function1 onKeyboardAction;
   public final Function1 onValueChange;
   public final MutableState focusState;

   public SearchFieldContent(Modifier modifier, FocusRequester focusRequester, Function1 onFocusChanged, int keyboardType, TextFieldValue value, Function1 onKeyboardAction, Function1 onValueChange, MutableState focusState) {
      this.modifier = modifier;
      this.focusRequester = focusRequester;
      this.onFocusChanged = onFocusChanged;
      this.keyboardType = keyboardType;
      this.value = value;
      this.onKeyboardAction = onKeyboardAction;
      this.onValueChange = onValueChange;
      this.focusState = focusState;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      // Low two bits equal to 2, together with a skipping composer, mean no input changed, so the
      // whole field is skipped.
      if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         float vertical = 2;
         float horizontal = 10;
         Modifier paddedModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.m(modifier, horizontal, vertical), 1.0F);
         Alignment alignment = AlignmentHelpers.contentAlignment;
         Modifier focusedModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.b_2.a.a(paddedModifier, alignment), focusRequester);
         composer.startReplaceGroup(-671833832);
         Function1 focusChanged = onFocusChanged;
         // The focus handler is reused unless onFocusChanged changed or nothing is stored yet. In
         // either of those cases a new SelectionCallback, capturing focusState and the callback,
         // replaces it.
         boolean focusChangedChanged = composer.changed(focusChanged);
         Object focusHandler = composer.rememberedValue();
         Object empty = ComposeEmptyValues.EMPTY;
         // ComposeEmptyValues.EMPTY marks a slot that has never held a value, so the first
         // composition always creates the handler.
         if (focusChangedChanged || focusHandler == empty) {
            focusHandler = new SelectionCallback(4, focusState, focusChanged);
            composer.updateRememberedValue(focusHandler);
         }
         Function1 focusCallback = (Function1) focusHandler;
         composer.endReplaceGroup();
         Modifier fieldModifier = androidx.compose.ui.focus.a_2.b(focusedModifier, focusCallback);
         KeyboardOptions keyboardOptions = TextFieldComposables.keyboardOptions(keyboardType, 4);
         composer.startReplaceGroup(-671821325);
         TextFieldValue value = this.value;
         boolean valueChanged = composer.changed(value);
         Function1 onKeyboardAction = this.onKeyboardAction;
         // The action handler captures both value and onKeyboardAction, so it must be rebuilt when
         // either changes. The non-short-circuit OR makes both changed checks always run, which
         // keeps the composer's slot reads in the same order on every pass.
         boolean actionChanged = valueChanged | composer.changed(onKeyboardAction);
         Object actionHandler = composer.rememberedValue();
         if (actionChanged || actionHandler == empty) {
            actionHandler = new LambdaDispatcher(18, value, onKeyboardAction);
            composer.updateRememberedValue(actionHandler);
         }
         Function1 actionCallback = (Function1) actionHandler;
         composer.endReplaceGroup();
         // Every IME action is routed to the same handler.
         KeyboardActions keyboardActions = new KeyboardActions(actionCallback, actionCallback, actionCallback, actionCallback, actionCallback, actionCallback);
         // The text style is built again on each composition at 16 sp with normal weight, and it
         // is not remembered.
         TextStyle style = map.location.LibraryNamesKt.ParagraphParams(Color2.fromLong(4279308561L), Logger2.toSp(16), FontWeight.Companion.getNormal(), 0L, null, 0, 3, 0L, null, 16711672);
         composer.startReplaceGroup(-671850710);
         Function1 onValueChange = this.onValueChange;
         // The value change adapter uses the same remember pattern, keyed only on onValueChange.
         boolean valueChangeChanged = composer.changed(onValueChange);
         Object valueHandler = composer.rememberedValue();
         if (valueChangeChanged || valueHandler == empty) {
            valueHandler = new CallbackAdapter(10, onValueChange);
            composer.updateRememberedValue(valueHandler);
         }
         Function1 valueCallback = (Function1) valueHandler;
         composer.endReplaceGroup();
         // The field displays this.value and reports edits only through valueCallback. Nothing
         // here stores the edited value, so the caller must feed the new value back for the edit
         // to show.
         TextFieldComposables.basicTextField(this.value, valueCallback, fieldModifier, false, false, style, keyboardOptions, keyboardActions, false, 0, 0, null, null, null, null, null, composer,
                 0, 0);
      }

      return Unit.INSTANCE;
   }
}
