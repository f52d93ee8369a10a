/*
 * Runs one of three actions on a FavoriteViewModel, chosen by variant, each time invoke is called.
 * Variant 0 refreshes, and variant 1 launches FavoriteSyncSuspend and LoginClickLogLambda
 * coroutines in the view model's scope. Any other variant loads the next page. Paging state lives
 * in the view model: pageState blocks overlapping loads, pageNumber advances before the request,
 * and results and failures flow back through FavoriteLoader and ErrorRecovery.
 */
package favorite;

import androidx.lifecycle.ViewModelKt;

import app.favorite.FavoriteScreenData;
import app.media.FavoriteRepository;
import com.ok.intl.feature.main.data.ResponseCombination;
import contentstate.NoNetworkState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import loadmore.LoadingState;
import app.loadstate.NoMoreState;
import favorite.list.FavoriteListLoader;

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
                // The no-network click is logged only while the no-network page shows. The refresh
                // runs in every case.
                if (favoriteViewModel.getUiState().getValue() instanceof NoNetworkState) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(favoriteViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogNoNetworkClick());
                }
                favoriteViewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                FavoriteViewModel favoriteViewModel2 = this.viewModel;
                // The two launches are separate coroutines, so their order here does not fix the
                // order in which they finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(favoriteViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteSyncSuspend(favoriteViewModel2));
                BuildersKt.launch(ViewModelKt.getViewModelScope(favoriteViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginClickLogLambda());
                return Unit.INSTANCE;
            default:
                FavoriteViewModel favoriteViewModel3 = this.viewModel;
                // Loads only when no load is running, the pages are not exhausted, and fewer items
                // are held than total; for example, 20 of 45 proceeds, while 45 of 45 stops here.
                if (!(favoriteViewModel3.getPageState().getValue() instanceof LoadingState) && !(favoriteViewModel3.getPageState().getValue() instanceof NoMoreState) && ((FavoriteScreenData) favoriteViewModel3.getItemsState().getValue()).getData().size() < ((FavoriteScreenData) favoriteViewModel3.getItemsState().getValue()).getTotal()) {
                    // Setting LoadingState before launching makes a later call during the load
                    // fail the first check, so the same page is not requested twice.
                    favoriteViewModel3.getPageState().setValue(new LoadingState(null, 2));
                    int i = favoriteViewModel3.getPageNumber();
                    // The increment comes first so that the loader receives the new value; from
                    // page 1 it asks for page 2.
                    favoriteViewModel3.setPageNumber(i + 1);

                    FavoriteRepository pageRepository = favoriteViewModel3.getPagingConfig();
                    FavoriteListLoader loader = new FavoriteListLoader(favoriteViewModel3.getPageNumber(), favoriteViewModel3.getPageSize(), pageRepository);

                    // FlowKt.flow runs the loader as the flow body only once the flow is collected
                    // by launchIn below.
                    Flow sourceFlow = FlowKt.flow(loader);
                    // Each emitted ResponseCombination is handed to FavoriteLoader together with
                    // the view model.
                    Function2<ResponseCombination, Object, Object> storeResult = (response, continuation) -> {
                        FavoriteLoader.INSTANCE.load(favoriteViewModel3, response);
                        return Unit.INSTANCE;
                    };
                    // On an uncaught failure in the collecting coroutine,
                    // ErrorRecovery.recoverPage is called with the view model.
                    CoroutineExceptionHandler errorRecovery = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
                        ErrorRecovery.INSTANCE.recoverPage(favoriteViewModel3);
                        return Unit.INSTANCE;
                    });
                    // Loader output passes through storeResult, and is collected in viewModelScope;
                    // a failure goes to errorRecovery.
                    FlowKt.launchIn(FlowKt.onEach(sourceFlow, storeResult), CoroutineScopeKt.plus(ViewModelKt.getViewModelScope(favoriteViewModel3), errorRecovery));
                }
                // When the guard fails, nothing is launched and Unit is returned at once.
                return Unit.INSTANCE;
        }
    }
}
