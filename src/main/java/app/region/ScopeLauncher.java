package app.region;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
         // Mode 0 launches without referencing the view model, with the default context and start.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSitesLambda());
         return Unit.INSTANCE;
      default:
         ScreenViewModel target = this.viewModel;
         // Jobs run in viewModelScope, so clearing the view model cancels them.
         BuildersKt.launch(ViewModelKt.getViewModelScope(target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackSiteSwitchStayLambda(target));
         return Unit.INSTANCE;
      }
   }
}
