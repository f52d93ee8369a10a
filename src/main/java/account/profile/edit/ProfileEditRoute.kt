package account.profile.edit

import androidx.compose.runtime.Composable
import com.ok.intl.login.settings.account.EditProfileParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The profile editor's route (`core/editProfile`); its params are the profile as the Mine tab
 * shows it (avatar, user name, area code, phone number).
 */
class ProfileEditRoute(
    url: String,
    serializer: KSerializer<EditProfileParams>
) : SerializableRoute<EditProfileParams>(url, serializer) {
    @Composable
    override fun Content(pathName: String, params: EditProfileParams?, commonParams: CommonParams) {
        EditProfileScreen(params, koinViewModel<EditProfileViewModel>())
    }
}
