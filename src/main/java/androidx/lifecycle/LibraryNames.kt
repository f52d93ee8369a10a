package androidx.lifecycle


// Lifecycle library API (androidx.lifecycle) under the renamed names the app's files use.

/** ViewModelKt: `W_2.i(viewModel)` is `viewModel.viewModelScope`. */
object W_2 {
    @JvmStatic fun i(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    /** SavedStateHandleSupport: `W_2.d(extras)` is `extras.createSavedStateHandle()`. */
    @JvmStatic fun d(extras: androidx.lifecycle.viewmodel.CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}

typealias t_2 = LifecycleOwner
typealias o_2 = Lifecycle
typealias r_2 = LifecycleObserver
typealias n_2 = Lifecycle.State

// Callers use these raw (`D_2()`, `as D_2`), so the element type is fixed to Any?.
typealias D_2 = MutableLiveData<Any?>
typealias B_2 = LiveData<Any?>

typealias i_2 = HasDefaultViewModelProviderFactory
typealias m_2 = Lifecycle.Event
typealias h0_2 = ViewModelStoreOwner
typealias c0_2 = ViewModel
