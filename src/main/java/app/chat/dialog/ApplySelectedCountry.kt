/*
 * Applies the selected CountryItem, if one is set: when its busId differs from the stored
 * locale's, the user is logged out first, then its language and country code become the locale.
 */
package app.chat.dialog

suspend fun CountryViewModel.applySelectedCountry() {
    val item = selectedItem ?: return
    app.AppServices.logger.debug("LoginViewModel", null) { "apply country: $item" }
    val busId = item.countryInfo.busId
    // Switching to another business region ends the current session
    if (busId != app.AppServices.featureToggles.loadLocale().countryInfo.busId) {
        // The login state is read only after a logout that succeeded, and its result is not used
        // here.
        if (app.AppServices.loginService.logout()) {
            app.AppServices.logger.debug("LoginViewModel", null) { "logout" }
            app.AppServices.loginService.getLoginState()
        }
    }
    app.AppServices.featureToggles.updateLocale(item.languageInfo?.language, item.countryInfo.code)
}
