package app.items2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.map2.FlagLogMessage
import app.dispatch.DispatchType
import com.dortefen.service.api.privacy.WBPrivacyAccessMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import routing2.RouteRegistry

/**
 * Chooses the start destination from the stored first-launch flag
 * (onboarding on the first launch, main screen otherwise) and clears the flag
 * once the onboarding destination has been published.
 */
class MainViewModel(private val session: RouteRegistry) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds MultipleSitesState.INITIAL until the launch check publishes a NavigationSuccess.
     */
    private val startupState = MutableStateFlow<Any>(
        MultipleSitesState.INITIAL
    )

    val uiState: MutableStateFlow<Any> = startupState

    private val tag: String = "MainActivityViewModel"

    init {
        viewModelScope.launch {
            val isFirstLaunch = loadLaunchFirst()
            val destination = if (isFirstLaunch) "core/onboarding" else "core/main"
            // The destination is published before the flag is cleared, so if clearing fails the
            // flag stays true and onboarding shows again.
            startupState.value = NavigationSuccess(session.screenNavigationList, destination)
            if (isFirstLaunch) {
                AppServices.imageLoader.provideStore(DispatchType.PRODUCT, null)
                    .setBoolean("LAUNCH_FIRST", false)
            }
            // Until the user has agreed (no stored privacy access mode: before consent), the
            // consent dialog opens over the start page on each start.
            if (AppServices.eventBus.fetchLocation() == WBPrivacyAccessMode.MODE_BEFORE_PRIVACY_CONSENT) {
                AppServices.router.open("dialog/core/privacy")
            }
        }
    }

    private suspend fun loadLaunchFirst(): Boolean {
        // A missing flag defaults to true, so a fresh install is treated as a first launch.
        val isFirstLaunch = AppServices.imageLoader.provideStore(DispatchType.PRODUCT, null)
            .getBoolean("LAUNCH_FIRST", true)!!
        AppServices.cityNavigator.debug(tag, null, FlagLogMessage(2, isFirstLaunch))
        return isFirstLaunch
    }
}
