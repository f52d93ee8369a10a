package app.fade

import kotlinx.coroutines.flow.MutableStateFlow

/** A header's alpha as the page scrolls (app/map2/MapEventCollector kind 9 sets it from the scroll fraction). */
class FadeController {
    val alpha = MutableStateFlow(1f)
}
