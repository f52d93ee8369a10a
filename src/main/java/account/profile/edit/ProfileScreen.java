/*
 * Composable body that lays out a clickable row followed by a phone input. The row's click handler
 * is a remembered SaveProfileAction, recreated when any of its keyed inputs changes; the row's
 * content is a cached SiteSwitchLambda. The phone field's maximum length comes from the
 * CountryCode currently held in countryCode. Its three callbacks are remembered in one replaceable
 * group each, keyed on scope and onPhoneChange. State shared with the caller passes through the
 * two MutableState fields, which are read during composition here.
 */
package account.profile.edit;

import com.ok.intl.login.settings.account.CountryCode;
import com.ok.intl.login.settings.account.EditProfileParams;

import app.auth.flow.ActionDispatcher;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposableCache;
import app.compose.runtime.ComposeEmptyValues;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.StateFactory;
import app.compose.ui.Color2;
import androidx.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.text.TextWeight;
import app.config.ConfigBlock;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch9.LambdaDispatcher;
import app.log.Logger2;
import groups.GroupHelpers;
import app.region.SiteSwitchLambda;
import core.parcel.ParcelWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreen implements Function2 {
   /**
    * Passed both into the click handler and into the row content. It is also one of the keys that
    * rebuilds the click handler.
    */
   public final MutableState countryState;
   public final String nickname;
   public final Function1 onNicknameChange;
   public final String phone;
   public final Function1 onPhoneChange;
   /**
    * Holds a CountryCode, which may be null; its phone length sets the field limit.
    */
   public final MutableState countryCode;
   public final EditProfileParams params;
   public final Function1 onSave;
   public final EditProfileViewModel viewModel;
   public final CoroutineScope scope;

   public ProfileScreen(CoroutineScope scope, EditProfileViewModel viewModel, MutableState countryState, String nickname, Function1 onNicknameChange, String phone, Function1 onPhoneChange, MutableState countryCode, EditProfileParams params, Function1 onSave) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.countryState = countryState;
      this.nickname = nickname;
      this.onNicknameChange = onNicknameChange;
      this.phone = phone;
      this.onPhoneChange = onPhoneChange;
      this.countryCode = countryCode;
      this.params = params;
      this.onSave = onSave;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Nothing changed and the composer may skip: reuse the previous output.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         String titleText = ParcelWriter.stringResource(2131821154, composer);
         String subtitleText = ParcelWriter.stringResource(2131821183, composer);
         Modifier rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.q(ModifierCompanion.INSTANCE, null, 3), 56);
         composer.startReplaceableGroup(-1917529941);
         CoroutineScope scope = this.scope;
         // A bitwise | runs every changed() check on each composition, so the slot order stays
         // fixed. If any of the seven inputs differs, the handler is replaced.
         boolean saveChanged = composer.changedInstance(scope) | composer.changedInstance(this.viewModel) | composer.changed(titleText) | composer.changed(subtitleText) | composer.changed(this.countryState) | composer.changed(this.nickname) | composer.changed(this.onNicknameChange);
         Object saveValue = composer.rememberedValue();
         Object empty = ComposeEmptyValues.EMPTY;
         if (saveChanged || saveValue == empty) {
            // Arguments are positional. titleText and subtitleText fill SaveProfileAction's first
            // two string parameters and this.nickname its third; countryCode, countryState and
            // onNicknameChange fill the last three.
            saveValue = new SaveProfileAction(scope, this.viewModel, titleText, subtitleText, this.nickname, this.countryCode, this.countryState, this.onNicknameChange);
            composer.updateRememberedValue(saveValue);
         }

         // While the keys are unchanged this is the same instance, so the clickable modifier
         // receives an identical click lambda on each recomposition.
         Function0 onClick = (Function0) saveValue;
         composer.endReplaceGroup();
         Modifier clickableModifier = androidx.compose.foundation.d_2.b(7, rowModifier, null, onClick, false);
         // The row content is a SiteSwitchLambda built from the form values with variant 2. It is
         // cached under a fixed key and reused across compositions.
         android.support.v4.media.session.b_2.l(clickableModifier, ComposableCache.composable(100324795, new SiteSwitchLambda(this.nickname, this.params, this.phone, this.onSave, this.countryCode, this.countryState, 2), composer), composer, 48);
         String phoneHint = ParcelWriter.stringResource(2131821193, composer);
         CountryCode value = (CountryCode) this.countryCode.getValue();
         // If the selected code reports a phone length of 10, the limit is 10. With no code
         // selected the value is null and the limit falls back to 50.
         int maxLength = value != null ? value.getPhoneLength() : 50;
         long fontSize = Logger2.sp(15);
         androidx.compose.ui.text.font.FontWeight weight = TextWeight.Default;
         long color = Color2.colorOf(4279308561L);
         androidx.compose.ui.text.TextStyle textStyle = text.LibraryNamesKt.TextStyle(color, fontSize, weight, 0L, null, 0, 0, 0L, null, 16777208);
         composer.startReplaceableGroup(-1917471642);
         boolean scopeChanged = composer.changedInstance(scope);
         Object dispatchValue = composer.rememberedValue();
         // Same pattern as the other callbacks: a new dispatcher is made only on first composition
         // or when the scope instance changes.
         if (scopeChanged || dispatchValue == empty) {
            dispatchValue = new ActionDispatcher(scope, 3);
            composer.updateRememberedValue(dispatchValue);
         }

         Function1 dispatchAction = (Function1) dispatchValue;
         Object configValue = GroupHelpers.switchGroup(-1917467678, composer, false);
         // EMPTY means nothing is stored yet, so the ConfigBlock is created once and then kept.
         if (configValue == empty) {
            configValue = new ConfigBlock(22);
            composer.updateRememberedValue(configValue);
         }

         Function1 configAction = (Function1) configValue;
         composer.endReplaceGroup();
         composer.startReplaceableGroup(-1917465593);
         boolean phoneScopeChanged = composer.changedInstance(scope);
         Function1 onPhoneChange = this.onPhoneChange;
         // Both checks run each time, because the callback captures both the scope and
         // onPhoneChange.
         boolean phoneChanged = phoneScopeChanged | composer.changed(onPhoneChange);
         Object phoneValue = composer.rememberedValue();
         if (phoneChanged || phoneValue == empty) {
            phoneValue = new LambdaDispatcher(22, scope, onPhoneChange);
            composer.updateRememberedValue(phoneValue);
         }

         Function1 phoneChangeAction = (Function1) phoneValue;
         composer.endReplaceGroup();
         // Receives the phone text, hint, style, the limit derived above and the three remembered
         // callbacks.
         android.support.v4.media.session.b_2.n(this.phone, phoneHint, textStyle, 3, maxLength, dispatchAction, configAction, phoneChangeAction, composer, 1575936, 0);
      }
      return Unit.INSTANCE;
   }
}
