package app.account

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ok.intl.R
import com.ok.intl.login.settings.account.EditProfileParams

// The sections of the edit-profile list (favorite/ListContentBuilder.kt, buildEditProfileContent, which
// b_2.f draws), minimal where the first commit's own are not in the tree.

/** What the sections read besides the params: the page's view model. */
typealias EditProfileState = account.profile.edit.EditProfileViewModel

/** The page's top row: the back arrow, whose click [modifier] holds (EditProfileContent's ComposeViewHolder). */
@Composable
fun EditProfileHeader(modifier: Modifier) = androidx.compose.material3.Icon(
    androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back), modifier.padding(16.dp))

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

/** The phone item: the first commit's EditProfileContent kind 0 ([field] the phone entered, [maxLength] its code's length). */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditProfileDetailsSection(state: EditProfileState, params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit, field: MutableState<Any?>, maxLength: MutableIntState) =
    account.profile.edit.EditProfileContent(state, params, onParamsChange as (Boolean) -> Unit, field, maxLength)(Unit)
