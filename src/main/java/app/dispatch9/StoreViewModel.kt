package app.dispatch9

import android.app.Application
import androidx.lifecycle.ViewModel
import app.connect.EventEmitterViewModel

/**
 * The home page's category shortcut row view model, built by app/inject/DefinitionFactory.kt kind
 * 15 over its [localStore]; the row's lowered composables and click handlers in this package are
 * left out.
 */
class StoreViewModel(
    emitter: EventEmitterViewModel,
    application: Application,
    localStore: LocalStore,
) : ViewModel()
