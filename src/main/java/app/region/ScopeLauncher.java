package app.region;

import app.notify.CoroutineBuilders;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeLauncher implements Function0 {
   public final int mode;
   public final ScreenViewModel viewModel;

   public ScopeLauncher(ScreenViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   // Launches a coroutine in the view model's scope; the mode picks which job runs.
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         // Mode 0 launches without referencing the view model; the mask 3 leaves the context and
         // start arguments at their defaults.
         CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this.viewModel), null, null, new LoadSitesLambda(2, null), 3);
         return Unit.INSTANCE;
      default:
         ScreenViewModel target = this.viewModel;
         // Jobs run in viewModelScope, so clearing the view model cancels them.
         CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(target), null, null, new TrackSiteSwitchStayLambda(target, null), 3);
         return Unit.INSTANCE;
      }
   }
}
