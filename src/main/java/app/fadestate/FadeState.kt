package app.fadestate

import kotlinx.coroutines.flow.MutableStateFlow

/** A banner's alpha as the home page scrolls (app/map2/MapEventCollector kind 12, from app/banner/FlowCollectLambda). */
class FadeState {
    val alpha = MutableStateFlow(1f)
}
