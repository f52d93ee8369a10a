/*
 * Renders one of two composables from captured arguments, and the constructor used decides which.
 * The onClick constructor sets kind 0 and draws a circular add button. The text constructor sets
 * kind 1 and draws a map page label item. The shared content field holds either the click lambda
 * or the label string, and invoke casts it back by kind, so kind and content must agree.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

import pages.MapPageComposables;

import app.ui.helpers.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
   // Selects which composable is rendered: 0 for the click action, otherwise the text label.
   public final int kind;
   public final Object content;
   public final boolean enabled;
   public final int updateFlags;
   public final Modifier modifier;

   public ActionContent(int updateFlags, Modifier modifier, Function0 onClick, boolean enabled) {
      this.kind = 0;
      this.content = onClick;
      this.enabled = enabled;
      this.modifier = modifier;
      this.updateFlags = updateFlags;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      int kind = this.kind;
      Composer composer = (Composer) o1;
      switch (kind) {
         case 0:
            {
               // Bit 1 is ORed into the saved flags before updateChangedFlags, the form Compose
               // uses when it re-enters a composable with its saved change flags.
               int flags = ComposerUtils.updateChangedFlags(this.updateFlags | 1);
               boolean enabled = this.enabled;
               ComposeUtils.AddCircleButton(flags, composer, this.modifier, (Function0) this.content, enabled);
               return Unit.INSTANCE;
            }
         default:
            {
               int flags = ComposerUtils.updateChangedFlags(this.updateFlags | 1);
               // This cast holds because only the text constructor sets kind 1, and it always
               // stores a String in content.
               String text = (String) this.content;
               boolean enabled = this.enabled;
               MapPageComposables.labelItem(this.modifier, text, enabled, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }

   public ActionContent(Modifier modifier, String text, boolean enabled, int updateFlags) {
      this.kind = 1;
      this.modifier = modifier;
      this.content = text;
      this.enabled = enabled;
      this.updateFlags = updateFlags;
   }
}
