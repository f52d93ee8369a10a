package app.fade

/** A header's alpha as the page scrolls (app/map2/MapEventCollector kind 9 sets it from the scroll fraction): the home header's city view model, as app/city3/CollectSourceCoroutine hands it on. */
typealias FadeController = app.city3.CityViewModel
