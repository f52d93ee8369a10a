package android.support.v4.media.session

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.runtime.collectAsState
import favorite.buildEditProfileContent

// The home stream section's title (written from its caller, com/ok/intl/feature/main/screen/home/ui/stream/HomeStream.kt).

/** A stream section's title line: bold 16 sp text. */
@Composable
fun r(title: String) = Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** An area code as the profile editor shows it (the backend's codes carry their "+"), 16 sp. */
@Composable
fun areaCodeText(areaCode: String) = Text(areaCode, fontSize = 16.sp)

// The picker tile's select mark (written from its caller, app/ui/util/ViewHelpers.kt ImagePickerItem).

/** A round mark at the tile's top end, filled when [item] is selected and named by its path; a tap runs [onClick]. */
@Composable
fun w(item: app.gallery.ImageItem, state: androidx.compose.runtime.State<app.media3.ImagePickerState>, onClick: () -> Unit) {
    val selected = state.value.selectedImages.any { it.filePath == item.filePath }
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.size(100.dp).padding(4.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopEnd,
    ) {
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.size(22.dp)
                .background(if (selected) androidx.compose.ui.graphics.Color(0xFFFF552E) else androidx.compose.ui.graphics.Color(0x66000000), androidx.compose.foundation.shape.CircleShape)
                .border(1.dp, androidx.compose.ui.graphics.Color.White, androidx.compose.foundation.shape.CircleShape)
                .clickable(onClick = onClick)
                .semantics { contentDescription = item.filePath.orEmpty() },
        )
    }
}

// The profile editor's avatar and user-name field (written from their caller, privacy/ComposeSlotLambda kinds 4 and 5).

/**
 * The avatar (64 dp): a tap picks an image (the first commit's ActionDispatcher kind 12, the system
 * picker); [account.profile.edit.UriTextLoader] uploads it and hands the URL to [onAvatarChange],
 * and the picture shows it.
 */
@Composable
fun profileAvatar(viewModel: account.profile.edit.EditProfileViewModel, avatar: String?, onAvatarChange: Function1<Any?, Any?>) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val shown = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(avatar.orEmpty()) }
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@rememberLauncherForActivityResult
        scope.launch { account.profile.edit.UriTextLoader(viewModel, uri) { url -> onAvatarChange(url); shown.value = url }.load() }
    }
    coil.compose.AsyncImage(shown.value.ifEmpty { null }, androidx.compose.ui.res.stringResource(com.ok.intl.R.string.edit_profile_avatar),
        androidx.compose.ui.Modifier.size(64.dp).clickable { app.dispatch10.ActionDispatcher(12, scope, picker)() })
}

/** The user-name section: the first commit's field with its counter (account/profile/edit/FieldLambda), [error] under it (none when null); each edit goes to [onNameChange]. */
@Composable
fun userNameField(userName: String?, error: String?, onNameChange: Function1<Any?, Any?>) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    androidx.compose.foundation.layout.Column {
        account.profile.edit.FieldLambda(userName, scope, onNameChange, 1).invoke(androidx.compose.runtime.currentComposer, 0)
        if (error != null) Text(error, androidx.compose.ui.Modifier.padding(horizontal = 16.dp), color = androidx.compose.ui.graphics.Color(0xFFE53935), fontSize = 12.sp)
    }
}

// The profile editor's page, list, phone section, row, section and text field (b_2.q, f, g, l, k, n), written from
// their first-commit callers (app/emoji/ComposableScreen kind 4, account/profile/edit/EditProfileContent, ProfileScreen,
// FieldLambda); their own bodies are not in the tree.

/**
 * The page (route core/editProfile): the first commit's body (EditProfileContent kind 1) with the page's
 * unsaved-edits and save-popup flags, and the save bar under it (ComposableScreenLambda kind 3, SubmitAction: the edits sent, and kept). System
 * back with unsaved edits asks to save them (ProfileSavePopupAction).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun editProfilePage(params: com.ok.intl.login.settings.account.EditProfileParams?, viewModel: account.profile.edit.EditProfileViewModel) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val edited = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
    val popup = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
    androidx.activity.compose.BackHandler {
        scope.launch { account.profile.edit.ProfileSavePopupAction(edited as androidx.compose.runtime.MutableState<Boolean>, popup as androidx.compose.runtime.MutableState<Boolean>).invoke() }
    }
    androidx.compose.material3.Scaffold(bottomBar = {
        // The first commit's save bar (ComposableScreenLambda kind 3): enabled while there are unsaved edits.
        val bar = androidx.compose.runtime.internal.rememberComposableLambda(-74472136, true, app.chat.startup.ComposableScreenLambda(scope, params, viewModel, edited, 3))
        bar(androidx.compose.runtime.currentComposer, 0)
    }) { padding -> account.profile.edit.EditProfileContent(scope, params, viewModel, edited, popup)(padding) }
}

/** The page's parts as EditProfileContent calls them (b_2.f and b_2.g). */
object EditProfileComposables {
    /**
     * The page's list (favorite/ListContentBuilder's buildEditProfileContent): [header] is the back arrow's
     * clickable modifier; the name and phone fields' states and the phone's length limit start here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun f(header: androidx.compose.ui.Modifier, params: com.ok.intl.login.settings.account.EditProfileParams?, padding: androidx.compose.foundation.layout.PaddingValues,
          viewModel: account.profile.edit.EditProfileViewModel?, onEdited: Function1<*, *>) {
        val profile = params ?: androidx.compose.runtime.remember { com.ok.intl.login.settings.account.EditProfileParams("", "", "", "") }
        val name = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(profile.userName) }
        val phone = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(profile.phoneNumber) }
        val maxLength = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(Int.MAX_VALUE) }
        androidx.compose.foundation.lazy.LazyColumn(androidx.compose.ui.Modifier.padding(padding)) {
            buildEditProfileContent(header, viewModel!!, profile, onEdited as (com.ok.intl.login.settings.account.EditProfileParams) -> Unit, name, phone, maxLength)
        }
    }

    /**
     * The phone item: the first commit's row and field (account/profile/edit/ProfileScreen) with the backend's
     * codes and the picked one, and [error] under it (none when null).
     */
    @Composable
    @JvmStatic
    fun g(viewModel: account.profile.edit.EditProfileViewModel?, params: com.ok.intl.login.settings.account.EditProfileParams?, areaCode: String?, phone: String?,
          error: String?, onPhoneLength: Function1<*, *>, onCodePicked: Function1<*, *>, onPhoneChange: Function1<*, *>) {
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val loaded = viewModel!!.phoneCodes.collectAsState().value
        val codes = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(loaded) }.apply { value = loaded }
        val selected = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        androidx.compose.foundation.layout.Column {
            account.profile.edit.ProfileScreen(scope, viewModel, codes, areaCode, onCodePicked, phone, onPhoneChange, selected, params, onPhoneLength)
                .invoke(androidx.compose.runtime.currentComposer, 0)
            if (error != null) Text(error, androidx.compose.ui.Modifier.padding(horizontal = 16.dp), color = androidx.compose.ui.graphics.Color(0xFFE53935), fontSize = 12.sp)
        }
    }
}

/** A row of [content] (b_2.l: the phone item's area code, SiteSwitchLambda kind 2), its children centred. */
@Composable
fun contentRow(modifier: androidx.compose.ui.Modifier, content: Function2<*, *, *>) =
    androidx.compose.foundation.layout.Row(modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        @Suppress("UNCHECKED_CAST")
        (content as @Composable () -> Unit)()
    }

/** A section of the page (b_2.k): [content] across the width with the page's side margins. */
@Composable
fun pageSection(content: Function2<*, *, *>) =
    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        @Suppress("UNCHECKED_CAST")
        (content as @Composable () -> Unit)()
    }

/**
 * A one-line text field (b_2.n) starting at [value], [hint] as its label: each edit keeps the characters
 * [filter] accepts, at most [maxLength] of them, and goes to [onValueChange]; focus changes go to [onFocus].
 * Keyboard type 3 is the number pad (the phone field).
 */
@Composable
fun inputField(value: String?, hint: String?, style: androidx.compose.ui.text.TextStyle?, keyboardType: Int, maxLength: Int,
               onFocus: Function1<Any?, Any?>, filter: Function1<Any?, Any?>, onValueChange: Function1<Any?, Any?>) {
    val text = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value.orEmpty()) }
    androidx.compose.material3.OutlinedTextField(
        text.value,
        { edit -> text.value = edit.filter { filter(it) == true }.take(maxLength); onValueChange(text.value) },
        androidx.compose.ui.Modifier.fillMaxWidth().onFocusChanged { onFocus(it) },
        textStyle = style ?: androidx.compose.material3.LocalTextStyle.current,
        label = hint?.let { { Text(it) } },
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = if (keyboardType == 3) androidx.compose.ui.text.input.KeyboardType.Number else androidx.compose.ui.text.input.KeyboardType.Text),
        singleLine = true,
    )
}
