package account.profile.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ok.intl.R
import com.ok.intl.login.settings.account.CountryCode
import com.ok.intl.login.settings.account.EditProfileParams
import kotlinx.coroutines.launch
import privacy.ComposeSlotLambda

/**
 * The profile editor: the avatar (privacy.ComposeSlotLambda kind 4: a tap picks an image through the
 * first commit's ActionDispatcher kind 12; [UriTextLoader] uploads it through [ImageUploadAction] and
 * LambdaDispatcher kind 21 sets the uploaded URL as the edited avatar), the user name (kind 5: 4 to 20
 * characters, else an error under it), the phone number after its area code (tapping the code picks
 * another from the backend's list), and Save, which sends the profile through
 * [EditProfileViewModel.updateProfile] and stays, the edits saved ([SubmitAction],
 * [SaveProfileAction2]). Focusing and editing a field, the area code shown and the code picked are
 * tracked by the first commit's loggers. Back (the arrow, [BackClickAction], reported as acc_prof_back_click; system back,
 * [ProfileSavePopupAction]) with unsaved edits asks whether to save them: Save saves and goes back
 * ([SubmitAction], [SaveClickAction]), Don't save goes back ([PopupCloseClickAction]).
 */
@Composable
internal fun EditProfileScreen(params: EditProfileParams?, viewModel: EditProfileViewModel) {
    val scope = rememberCoroutineScope()
    val phoneCodes by viewModel.phoneCodes.collectAsState()
    val userName = remember { mutableStateOf<Any?>(params?.userName.orEmpty()) }
    val phone = remember { mutableStateOf<Any?>(params?.phoneNumber.orEmpty()) }
    val areaCode = remember { mutableStateOf(params?.areaCode.orEmpty()) }
    val edited: MutableState<Boolean> = remember { mutableStateOf(false) }
    val title = stringResource(R.string.edit_profile_phone)
    // The sheet's confirm button label.
    val confirm = stringResource(R.string.app_confirm)
    @Suppress("UNCHECKED_CAST")
    val nameText = userName as MutableState<String?>
    // The picked code and the backend's codes, as the area-code sheet reads them.
    val selected = remember { mutableStateOf<CountryCode?>(null) }
    val codes = remember { mutableStateOf(phoneCodes) }.apply { value = phoneCodes }
    val popup = remember { mutableStateOf(false) }
    // System back asks as the back arrow does, without its click report (ProfileSavePopupAction).
    BackHandler { scope.launch { ProfileSavePopupAction(edited, popup).invoke() } }
    if (popup.value) AlertDialog(
        onDismissRequest = { popup.value = false },
        text = { Text(stringResource(R.string.edit_profile_save_popup)) },
        confirmButton = { TextButton(onClick = { SubmitAction(scope, popup, params, viewModel).invoke() }) { Text(stringResource(R.string.edit_profile_save)) } },
        dismissButton = { TextButton(onClick = { popup.value = false; scope.launch { PopupCloseClickAction().invoke() } }) { Text(stringResource(R.string.edit_profile_discard)) } },
    )
    LaunchedEffect(areaCode.value) { PhoneCodeShowLogger(areaCode.value).log() }
    // The avatar and the user name are the first commit's slots (privacy/ComposeSlotLambda kinds 4 and 5).
    val avatarSlot = remember(params, viewModel) { ComposeSlotLambda(viewModel, params, { it: Boolean -> edited.value = it }, 4) }
    val nameSlot = remember(params) {
        ComposeSlotLambda(params, { it: Boolean -> edited.value = it; scope.launch { UserNameInputLogger(nameText).log() } }, userName, 5)
    }
    Column(modifier = Modifier.padding(16.dp)) {
        Row {
            IconButton(onClick = { scope.launch { BackClickAction(edited, popup).invoke() } }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back))
            }
            Text(stringResource(R.string.edit_profile_title))
        }
        (avatarSlot as @Composable (Any?) -> Unit)(null)
        Box(Modifier.onFocusChanged { scope.launch { UserNameClickLogger(it).log() } }) {
            (nameSlot as @Composable (Any?) -> Unit)(null)
        }
        Row {
            // The first commit's click: the sheet opens through SaveProfileAction and PhoneCodeSubmitter.
            Text(areaCode.value, modifier = Modifier.clickable {
                SaveProfileAction(scope, viewModel, title, confirm, areaCode.value, selected, codes) { code: String ->
                    areaCode.value = code
                    params?.areaCode = code
                    scope.launch { PhoneCodeClickAction(viewModel, selected.value).invoke() }
                }.invoke()
            }.padding(8.dp))
            OutlinedTextField(
                value = phone.value as String,
                onValueChange = { scope.launch { PhoneInputLogger().log() }; EditFieldUpdater(params, { edited.value = it }, phone, 1)(it) },
                label = { Text(title) },
                modifier = Modifier.onFocusChanged { scope.launch { PhoneClickLogger(it).log() } }
            )
        }
        Button(onClick = { SubmitAction(scope, params, viewModel, edited).invoke() }) {
            Text(stringResource(R.string.edit_profile_save))
        }
    }
}
