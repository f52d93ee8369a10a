package app.fadestate

/** A banner's alpha as the home page scrolls (app/map2/MapEventCollector kind 12): the home search bar's view model, as app/banner/FlowCollectLambda hands it on. */
typealias FadeState = app.banner.UpdateViewModel
