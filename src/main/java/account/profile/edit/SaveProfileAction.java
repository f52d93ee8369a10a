/*
 * Click handler that launches a PhoneCodeSubmitter, built from every stored field, as a coroutine
 * in the given scope. invoke returns without waiting, so each click starts a separate coroutine
 * that runs alongside any earlier one.
 */
package account.profile.edit;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.notify.CoroutineBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveProfileAction implements Function0 {
   public final String userName;
   public final String nickname;
   public final String phone;
   public final MutableState country;
   public final MutableState birthDate;
   public final Function1 onDone;
   public final EditProfileViewModel viewModel;
   public final CoroutineScope scope;

   public SaveProfileAction(CoroutineScope scope, EditProfileViewModel viewModel, String userName, String nickname, String phone, MutableState country, MutableState birthDate, Function1 onDone) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.userName = userName;
      this.nickname = nickname;
      this.phone = phone;
      this.country = country;
      this.birthDate = birthDate;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      // A new submitter is built on each call, so no submitter is shared between clicks.
      PhoneCodeSubmitter submitter = new PhoneCodeSubmitter(this.viewModel, this.userName, this.nickname, this.phone, this.country, this.birthDate, this.onDone, null);
      CoroutineBuilders.launch(this.scope, null, null, submitter, 3);
      return Unit.INSTANCE;
   }
}
