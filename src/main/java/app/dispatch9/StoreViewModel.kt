package app.dispatch9

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.util2.CategoryTracker
import app.connect.EventEmitterViewModel

/**
 * The home page's category shortcut row view model, built by app/inject/DefinitionFactory.kt kind
 * 15 over its [localStore]; the row's clicks and show reports (QuickAccessClickHandler) run in its scope.
 */
class StoreViewModel(
    emitter: EventEmitterViewModel,
    application: Application,
    localStore: LocalStore,
) : ViewModel() {
    val tracker = CategoryTracker(viewModelScope)
}
