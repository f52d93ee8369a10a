package account.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.ok.intl.login.settings.account.EditProfileParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The profile editor's route (`core/editProfile`); its params are the profile as the Mine tab
 * shows it (avatar, user name, area code, phone number). The page is the first commit's (b_2.q:
 * EditProfileContent with ProfileScreen and FieldLambda).
 */
class ProfileEditRoute(
    url: String,
    serializer: KSerializer<EditProfileParams>
) : SerializableRoute<EditProfileParams>(url, serializer) {
    @Composable
    override fun Content(pathName: String, params: EditProfileParams?, commonParams: CommonParams) {
        android.support.v4.media.session.b_2.q(params, koinViewModel<EditProfileViewModel>(), currentComposer, 0)
    }
}
