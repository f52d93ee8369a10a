package app.city

/** The city sheet's view model under the name app/compose/lambda2/StreamItemContent's city chips (kind 2) use. */
typealias CityListState = app.chat.startup.CitySelectViewModel
