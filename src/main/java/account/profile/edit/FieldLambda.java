/*
 * Composable body with two modes chosen by `variant`. Mode 0 draws a text field and, under it, a
 * counter of the typed length out of 20; the text is kept in remembered mutable state that is
 * seeded from `text` on first composition. Any other mode builds a mode-0 instance from the same
 * fields, caches it as a composable and hands it to another composable. Both modes leave the group
 * as previously composed when the changed flags allow skipping. The field's callbacks are held in
 * replaceable groups and are recreated only when the values they capture change.
 */
package account.profile.edit;

import app.auth.flow.ActionDispatcher;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposableCache;
import app.compose.runtime.ComposeEmptyValues;
import app.compose.runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.StateFactory;
import app.compose.ui.Color2;
import app.compose.ui.ModifierCompanion;
import app.config.ConfigBlock;
import kotlinx.coroutines.CoroutineScope;
import app.log.Logger2;
import groups.GroupHelpers;
import app.ui.compose.TextElements;
import core.parcel.ParcelWriter;
import ok.feature.lambda.SwitchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldLambda implements Function2 {
   /**
    * 0 selects the field body. Any other value selects the wrapper, which builds a variant-0
    * instance.
    */
   public final int variant;
   public final String text;
   public final CoroutineScope scope;
   public final Function1 onChange;

   public FieldLambda(String text, CoroutineScope scope, Function1 onChange, int variant) {
      this.variant = variant;
      this.text = text;
      this.scope = scope;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // When the low two bits are 2 and the composer permits skipping, the whole group is
            // kept as it was last composed.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceableGroup(-260987361);
               Object stateValue = composer.rememberedValue();
               Object empty = ComposeEmptyValues.EMPTY;
               // rememberedValue returns the EMPTY sentinel only before anything has been stored,
               // so the state is created once and then reused. It is not keyed on `text`, so a new
               // `text` on a later composition does not reset what was typed.
               if (stateValue == empty) {
                  androidx.compose.runtime.SnapshotMutationPolicy policy = StateFactory.NEVER_EQUAL;
                  stateValue = ComposerUtils.mutableStateOf(this.text, policy);
                  composer.updateRememberedValue(stateValue);
               }

               MutableState textState = (MutableState) stateValue;
               // Used when the state holds null, so the counter then reads "0/20".
               int emptyLength = 0;
               composer.endReplaceGroup();
               String label = ParcelWriter.stringResource(2131820601, composer);
               composer.startReplaceableGroup(-260979651);
               CoroutineScope scope = this.scope;
               boolean scopeChanged = composer.changedInstance(scope);
               Object dispatchValue = composer.rememberedValue();
               // The dispatcher captures the scope, so a different scope instance replaces it.
               // Otherwise the same instance is kept across compositions.
               if (scopeChanged || dispatchValue == empty) {
                  dispatchValue = new ActionDispatcher(scope, 4);
                  composer.updateRememberedValue(dispatchValue);
               }

               Function1 dispatchAction = (Function1) dispatchValue;
               // The result is checked against EMPTY like a remembered value. The ConfigBlock has
               // no keys, so it is created once and is not rebuilt on later compositions.
               Object configValue = GroupHelpers.switchGroup(-260975449, composer, false);
               if (configValue == empty) {
                  configValue = new ConfigBlock(23);
                  composer.updateRememberedValue(configValue);
               }

               Function1 configAction = (Function1) configValue;
               composer.endReplaceGroup();
               composer.startReplaceableGroup(-260969456);
               boolean changeScopeChanged = composer.changedInstance(scope);
               Function1 onChange = this.onChange;
               // A bitwise | runs both checks on every composition, so each check uses its slot in
               // the same order every time. A short-circuit || could skip the second check and
               // shift the slots.
               boolean changed = changeScopeChanged | composer.changed(onChange);
               Object changeValue = composer.rememberedValue();
               if (changed || changeValue == empty) {
                  // The callback is built with the remembered text state as well as the scope and
                  // onChange. It is rebuilt whenever either of those two keys changes.
                  changeValue = new SwitchLambda(scope, onChange, textState, 20);
                  composer.updateRememberedValue(changeValue);
               }

               Function1 changeAction = (Function1) changeValue;
               composer.endReplaceGroup();
               // The 20 passed here is the same limit that appears in the counter text below.
               android.support.v4.media.session.b_2.n(this.text, label, null, 0, 20, dispatchAction, configAction, changeAction, composer, 1597440, 12);
               String value = (String) textState.getValue();
               // Character counter shown under the field, e.g. "5/20".
               String counter = (value != null ? value.length() : emptyLength) + "/20";
               long color = Color2.colorOf(4288256409L);
               long fontSize = Logger2.sp(14);
               TextElements.text(counter, androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 16, 0.0F, 11), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               CoroutineScope scope = this.scope;
               // Wraps a variant-0 FieldLambda carrying the same text, scope and onChange.
               // ComposableCache stores it under a fixed key, so later compositions reuse it.
               android.support.v4.media.session.b_2.k(ComposableCache.composable(707279630, new FieldLambda(this.text, scope, this.onChange, 0), composer), composer, 6);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
