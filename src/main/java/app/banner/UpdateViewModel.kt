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
) : ViewModel() {
    /** The banner's alpha as the home page scrolls (app/map2/MapEventCollector kind 12 sets it). */
    val alpha = kotlinx.coroutines.flow.MutableStateFlow(1f)
}
