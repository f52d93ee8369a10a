/*
 * Click handler whose behaviour depends on which constructor built it. The (scope, state, params,
 * viewModel) constructor sets variant 1: writes false to the state, then launches SaveClickAction.
 * The (scope, params, viewModel, state) constructor sets variant 0: launches SaveProfileAction2
 * with the state. Both return without waiting for the coroutine.
 */
package account.profile.edit;

import com.ok.intl.login.settings.account.EditProfileParams;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.notify.CoroutineBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
   public final int variant;
   public final CoroutineScope scope;
   public final EditProfileParams params;
   public final EditProfileViewModel viewModel;
   public final MutableState state;

   public SubmitAction(CoroutineScope scope, MutableState state, EditProfileParams params, EditProfileViewModel viewModel) {
      this.variant = 1;
      this.scope = scope;
      this.state = state;
      this.params = params;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0: {
            SaveProfileAction2 task = new SaveProfileAction2(this.params, this.viewModel, this.state, null);
            CoroutineBuilders.launch(this.scope, null, null, task, 3);
            return Unit.INSTANCE;
         }
         default: {
            // The state is written before the coroutine is launched, so anything reading it sees
            // false no matter when the task runs.
            this.state.setValue(Boolean.FALSE);
            SaveClickAction task = new SaveClickAction(this.params, this.viewModel, null);
            CoroutineBuilders.launch(this.scope, null, null, task, 3);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The same four types in a different order. At a call site, the argument order alone selects
    * variant 0 or variant 1.
    */
   public SubmitAction(CoroutineScope scope, EditProfileParams params, EditProfileViewModel viewModel, MutableState state) {
      this.variant = 0;
      this.scope = scope;
      this.params = params;
      this.viewModel = viewModel;
      this.state = state;
   }
}
