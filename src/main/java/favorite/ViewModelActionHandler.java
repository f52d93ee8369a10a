package favorite;

import androidx.lifecycle.ViewModelKt;

import app.notify.CoroutineBuilders;

import flows.ChainedFlow;
import flows.StateFlowFactory;
import flowsource.FlowFactory;

import app.favorite.FavoriteScreenData;
import app.media.FavoriteRepository;
import app.ui.state.UploadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.loadstate.LoadingState;
import app.loadstate.NoMoreState;
import favorite.list.FavoriteListLoader;

/**
 * Actions on a FavoriteViewModel, chosen by variant: refresh, starting sync jobs, or loading the
 * next page.
 */
public final class ViewModelActionHandler implements Function0 {
    public final int variant;
    public final FavoriteViewModel viewModel;

    public ViewModelActionHandler(FavoriteViewModel favoriteViewModel, int i) {
        this.variant = i;
        this.viewModel = favoriteViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FavoriteViewModel favoriteViewModel = this.viewModel;
                // The upload job is launched only while the UI state is UploadState. The refresh
                // runs in every case.
                if (favoriteViewModel.uiState.getValue() instanceof UploadState) {
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(favoriteViewModel), null, null, new UploadStateJob(2, null), 3);
                }
                favoriteViewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                FavoriteViewModel favoriteViewModel2 = this.viewModel;
                // Both jobs run independently in viewModelScope and are cancelled when the
                // ViewModel is cleared.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(favoriteViewModel2), null, null, new FavoriteSyncJob(favoriteViewModel2, null), 3);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(favoriteViewModel2), null, null, new InviteHelper2(2, null), 3);
                return Unit.INSTANCE;
            default:
                FavoriteViewModel favoriteViewModel3 = this.viewModel;
                // Loads more only when no load is running, the list is not exhausted, and fewer
                // items are held than the total. Example: 20 of 45 loads more, 45 of 45 does
                // nothing.
                if (!(favoriteViewModel3.pageState.getValue() instanceof LoadingState) && !(favoriteViewModel3.pageState.getValue() instanceof NoMoreState) && ((FavoriteScreenData) favoriteViewModel3.itemsState.getValue()).data.size() < ((FavoriteScreenData) favoriteViewModel3.itemsState.getValue()).total) {
                    // Set before launching, so a repeated call sees LoadingState and does not
                    // request the same page again.
                    favoriteViewModel3.pageState.setState(null, new LoadingState("", 2));
                    int i = favoriteViewModel3.pageNumber;
                    // The page number is incremented before the loader reads it, so 1 loads page
                    // 2.
                    favoriteViewModel3.pageNumber = i + 1;

                    FavoriteRepository pageRepository = favoriteViewModel3.pagingConfig;
                    FavoriteListLoader loader = new FavoriteListLoader(favoriteViewModel3.pageNumber, favoriteViewModel3.pageSize, pageRepository, null);

                    FlowFactory sourceFlow = new FlowFactory(loader);
                    ChatViewModel storeResult = new ChatViewModel(favoriteViewModel3, null);
                    ErrorRecovery errorRecovery = new ErrorRecovery(favoriteViewModel3, null, 1);
                    // Loader output passes through storeResult and then errorRecovery, and is
                    // collected in viewModelScope.
                    StateFlowFactory.launchIn(new ChainedFlow(new ChainedFlow(sourceFlow, storeResult), errorRecovery), ViewModelKt.getViewModelScope(favoriteViewModel3));
                }
                return Unit.INSTANCE;
        }
    }
}
