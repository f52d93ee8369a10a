package app.account

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ok.intl.R
import com.ok.intl.login.settings.account.EditProfileParams

// The sections of the edit-profile list (favorite/ListContentBuilder.kt, buildEditProfileContent, which
// nothing calls yet), minimal.

/** What the sections read besides the params: the page's view model. */
typealias EditProfileState = account.profile.edit.EditProfileViewModel

@Composable
fun EditProfileHeader(modifier: Modifier) = Spacer(modifier)

@Composable
fun EditProfileTitle() = Text(stringResource(R.string.edit_profile_title))

/** The avatar: the first commit's slot privacy.ComposeSlotLambda kind 4 ([onParamsChange] is told an edit was made). */
@Composable
fun EditProfileProfileSection(state: EditProfileState, params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit) =
    (privacy.ComposeSlotLambda(state, params, onParamsChange, 4) as @Composable (Any?) -> Unit)(null)

/** The user name in [field]: the first commit's slot privacy.ComposeSlotLambda kind 5. */
@Composable
fun EditProfileNameSection(params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit, field: MutableState<Any?>) =
    (privacy.ComposeSlotLambda(params, onParamsChange, field, 5) as @Composable (Any?) -> Unit)(null)

@Composable
fun EditProfileDetailsSection(state: EditProfileState, params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit, field: MutableState<Any?>, maxLength: MutableIntState) =
    OutlinedTextField(field.value as String? ?: params.phoneNumber, { field.value = it; onParamsChange(params.copy(phoneNumber = it)) })
