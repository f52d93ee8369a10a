package app.map2

import app.map3.MapScreenState
import kotlinx.coroutines.flow.update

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

// Members LocationCallbackBundle calls, under its names.

/** The site switch to a language of the located country (LocationCallbackBundle kind 3): [app.region.SiteSwitchAction]. */
suspend fun app.region.ScreenViewModel.switchLanguage(lang: com.dortefen.service.api.locale.LanguageInfo, location: com.ok.intl.feature.city.site.data.Location) =
    kotlinx.coroutines.coroutineScope { app.region.SiteSwitchAction(this@switchLanguage, lang, location)(this) }

/** The picker's selected images as one value to read and replace (LocationCallbackBundle kind 7). */
class SelectedImages(private val vm: app.media3.MediaPickerViewModel) {
    var value: List<app.gallery.ImageItem>
        get() = vm.state.value.selectedImages
        set(images) = vm.state.update { it.copy(selectedImages = images) }
}
val app.media3.MediaPickerViewModel.selectedImages get() = SelectedImages(this)

/** An image whose selection changed is drawn again (LocationCallbackBundle kind 8): the picker's list gets it anew. */
fun app.media3.MediaPickerViewModel.refreshItem(item: app.gallery.ImageItem) =
    state.update { s -> s.copy(images = s.images.map { if (it === item) item.copy() else it }) }

/** The login stages' states under the field names LocationCallbackBundle (kinds 11, 13) gives them. */
internal fun auth.state.EmailLoginState.copy(isPasswordValid: Boolean, showPasswordError: Boolean) = copy(isPwdValid = isPasswordValid, pwdError = showPasswordError)
fun auth.state.EmailRegistState.copy(isPasswordValid: Boolean) = copy(isPwdValid = isPasswordValid)
