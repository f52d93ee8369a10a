package screens

// These are the Compose UI library's draw modifiers under the names the app's files use.

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object ModifierExtensions {
    @JvmStatic fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
}

/** The city sheet's view model under the name SwitchLambda kind 2 (the geolocation answer) uses. */
typealias CityController = app.chat.startup.CitySelectViewModel

/** The city sheet's state (PageListSelectorState) under the name SwitchLambda kind 2 uses. */
object CityState {
    /**
     * PageListSelectorState's copy with the arguments SwitchLambda kind 2 passes; a set [mask] bit
     * (the state's field order) keeps that field: bit 4 showLocation, 5 locationText,
     * 6 locationCity, 7 overSeaText, 12 countryInfo. The other arguments are always kept.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copyWith(
        state: app.chat.startup.PageListSelectorState, a: Any?, b: Any?, c: Any?, showLocation: Boolean,
        locationText: String?, locationCity: com.ok.intl.feature.city.repo.CityApiBean?, overSeaText: String?,
        d: Any?, e: Any?, f: Boolean, countryInfo: com.dortefen.service.api.locale.CountryInfo?, g: Any?, h: Boolean,
        mask: Int,
    ): app.chat.startup.PageListSelectorState = state.copy(
        showLocation = if (mask and 16 != 0) state.showLocation else showLocation,
        locationText = if (mask and 32 != 0) state.locationText else locationText,
        locationCity = if (mask and 64 != 0) state.locationCity else locationCity,
        overSeaText = if (mask and 128 != 0) state.overSeaText else overSeaText,
        countryInfo = if (mask and 4096 != 0 || countryInfo == null) state.countryInfo else countryInfo,
    )
}

/** ComposeSwitchLambda under the name ok/feature/lambda/SwitchLambda builds its kinds 6, 12 and 14 by. */
typealias SectionContent = app.chat.startup.ComposeSwitchLambda
