package app.banner

import android.app.Application
import androidx.lifecycle.ViewModel
import app.connect.EventEmitterViewModel

/**
 * The home page's search bar view model (app/inject/DefinitionFactory.kt kind 18): a tap on the
 * search hint runs [SearchItemHandler] in its scope, which opens the search page.
 */
class UpdateViewModel(
    emitter: EventEmitterViewModel,
    application: Application,
) : ViewModel()
