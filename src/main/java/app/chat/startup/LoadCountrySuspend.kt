package app.chat.startup

/**
 * The result is untyped here. The view model casts it to List<*>.
 */
internal suspend fun loadCountrySuspend(viewModel: CitySelectViewModel): Any? =
    viewModel.cityRepository.loadHistoryCities()
