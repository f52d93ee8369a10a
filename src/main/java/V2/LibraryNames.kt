package V2

// Lifecycle ViewModel library API under the renamed names the app's files use.

/** Type of ViewModel.viewModelScope (its real class, CloseableCoroutineScope, is internal). */
typealias a_2 = kotlinx.coroutines.CoroutineScope
