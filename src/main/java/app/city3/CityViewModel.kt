package app.city3

import android.app.Application
import androidx.lifecycle.ViewModel
import app.connect.EventEmitterViewModel

/**
 * The home header's city view model, built by app/inject/DefinitionFactory.kt kind 17 from the main
 * screen's event emitter and the application.
 */
class CityViewModel(emitter: EventEmitterViewModel, application: Application) : ViewModel() {
    /** The header's alpha as the page scrolls (app/map2/MapEventCollector kind 9 sets it). */
    val alpha = kotlinx.coroutines.flow.MutableStateFlow(1f)
}
