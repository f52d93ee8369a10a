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

// The home stream section's title (written from its caller, com/ok/intl/feature/main/screen/home/ui/stream/HomeStream.kt).

/** A stream section's title line: bold 16 sp text. */
@Composable
fun r(title: String) = Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** An area code as the profile editor shows it: "+" and the code, 16 sp. */
@Composable
fun areaCodeText(areaCode: String) = Text("+$areaCode", fontSize = 16.sp)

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

/** The user-name field: [userName], [error] under it (none when null), each edit handed to [onNameChange]. */
@Composable
fun userNameField(userName: String?, error: String?, onNameChange: Function1<Any?, Any?>) =
    androidx.compose.material3.OutlinedTextField(
        userName.orEmpty(), { onNameChange(it) },
        label = { Text(androidx.compose.ui.res.stringResource(com.ok.intl.R.string.edit_profile_user_name)) },
        isError = error != null, supportingText = error?.let { { Text(it) } }
    )
