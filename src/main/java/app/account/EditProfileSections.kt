package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ok.intl.R
import com.ok.intl.login.settings.account.EditProfileParams

// The sections of the edit-profile list (favorite/ListContentBuilder.kt, buildEditProfileContent).

/** What the sections read besides the params: the page's view model. */
typealias EditProfileState = account.profile.edit.EditProfileViewModel

/** The pinned header: a bar sized by [modifier]. */
@Composable
fun EditProfileHeader(modifier: Modifier) = Spacer(modifier.fillMaxWidth())

@Composable
fun EditProfileTitle() = Text(stringResource(R.string.edit_profile_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)

/** The avatar ([EditProfileParams.avatar]). */
@Composable
fun EditProfileProfileSection(state: EditProfileState, params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit) =
    AsyncImage(params.avatar, null, Modifier.padding(16.dp).size(80.dp).clip(CircleShape))

/** The user name field; an edit goes to [field] and, as new params, to [onParamsChange]. */
@Composable
fun EditProfileNameSection(params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit, field: MutableState<Any?>) =
    OutlinedTextField(field.value as String? ?: params.userName, { field.value = it; onParamsChange(params.copy(userName = it)) },
        Modifier.fillMaxWidth().padding(horizontal = 16.dp), label = { Text(stringResource(R.string.edit_profile_user_name)) })

/** The phone: its area code and number field, marked in error past [maxLength] digits. */
@Composable
fun EditProfileDetailsSection(state: EditProfileState, params: EditProfileParams, onParamsChange: (EditProfileParams) -> Unit, field: MutableState<Any?>, maxLength: MutableIntState) {
    val phone = field.value as String? ?: params.phoneNumber
    Row(Modifier.padding(16.dp)) {
        Text("+${params.areaCode}", Modifier.padding(end = 8.dp, top = 16.dp))
        OutlinedTextField(phone, { field.value = it; onParamsChange(params.copy(phoneNumber = it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.edit_profile_phone)) }, isError = phone.length > maxLength.intValue)
    }
}
