package app.chat.startup

/**
 * The result is untyped here. geolocationSuspend casts it to List<*>.
 */
internal suspend fun loadCountrySuspend(viewModel: CitySelectViewModel): Any? =
    viewModel.cityRepository.fetchCities()
