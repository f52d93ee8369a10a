package app.map2

import app.map3.MapScreenState

// The map page state's parts under the names app/map2/MineScreenContent's last kind reads them by.

/** The address list. */
val MapScreenState.items get() = addressList
/** The map's markers. */
val MapScreenState.markers get() = mapUiData
/** The question card. */
val MapScreenState.suggestions get() = questionData
/** The floating buttons over the map. */
val MapScreenState.header get() = floatBtnData
/** The title bar. */
val MapScreenState.title get() = titleData
/** The second-level types. */
val MapScreenState.filters get() = subTypeList
/** The first-level types. */
val MapScreenState.categories get() = typeList

// The Compose compiler's stability flags of the country and language types (their static `$stable`, which
// Kotlin source cannot name): both classes are stable, 0.

/** CountryInfo's `$stable`. */
val com.dortefen.service.api.locale.CountryInfo.Companion.stable: Int get() = 0
/** LanguageInfo's `$stable`. */
val com.dortefen.service.api.locale.LanguageInfo.Companion.stable: Int get() = 0
