package referral

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

class ReferralEntrance(val title: String?)

class ReferralUiState(val entrance: ReferralEntrance)

class ThemeSettings(val skin: String?, val isDark: Boolean)

/** The referral page's view model (ComposeSwitchLambda kind 5): its entrance and its theme. */
class ReferralViewModel : androidx.lifecycle.ViewModel() {
    val uiState = MutableStateFlow(ReferralUiState(ReferralEntrance(null)))
    val theme = mutableStateOf(ThemeSettings(null, false))
}
