/*
 * Drives the location permission flow in Compose. On entering composition,
 * LocationPermissionDialog runs LocationPermissionCheck, which records the current grant state and
 * launches the remembered permission launcher. The launcher's result callback stores whether every
 * permission was granted and forwards the result. On any denial it sets isSystemAlertShown, so the
 * guide ConfirmationDialog is composed. That dialog logs its show once and logs a result for each
 * button click.
 */
package app.screen.actions

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.permission.compose.rememberPermissionLauncher
import app.chat.ui.ComposeUtils
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch

/**
 * The same two permissions feed the grant check, the launcher and the awaited request, so they
 * must all be granted to count as allowed.
 */
val locationPermissions = listOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

@Composable
fun LocationPermissionDialog(
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean = false,
    onDismissClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onCloseIcon: () -> Unit,
    onClickToSettings: () -> Unit,
    onPermissionRequestResult: (Map<String, Boolean>) -> Unit,
    onActionLog: (String, Map<String, String>) -> Unit
) {
    val localContext = LocalContext.current
    // This is set to true only in onFailed and never reset here, so once the guide dialog appears
    // it stays composed.
    val isSystemAlertShown = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Both the initial check and the launcher result write this state.
    val isPermissionGranted = remember { mutableStateOf(false) }
    // This is the launcher's onDenied handler: true opens settings and false dismisses. Keying on
    // both callbacks rebuilds the lambda when either one changes.
    val onCancel = remember(
        key1 = onDismissClick,
        key2 = onClickToSettings
    ) {
        { shouldOpenSettings: Boolean ->
            if (shouldOpenSettings) onClickToSettings() else onDismissClick()
        }
    }
    // The launcher's result handler. For example, {COARSE: true, FINE: false} gives all() false,
    // so the guide is shown and a system click with result "0" is logged. An empty map gives all()
    // true and counts as granted.
    val onFailed = remember(
        key1 = onPermissionRequestResult,
        key2 = onActionLog,
        key3 = coroutineScope
    ) {
        { permissionResult: Map<String, Boolean> ->
            isPermissionGranted.value = permissionResult.values.all { it }
            onPermissionRequestResult(permissionResult)
            // A denied system request brings up the guide dialog
            if (!isPermissionGranted.value) {
                isSystemAlertShown.value = true
                onActionLog(
                    /* action = */ "authorization_location_click",
                    /* property = */ mapOf(
                    "alert_type" to "system",
                    "result" to "0"
                )
                )
            }
            // The await runs after both granted and denied results, in the composition-bound
            // scope, so it is cancelled when the dialog leaves composition.
            coroutineScope.launch {
                LocationPermissionRequest()
            }
        }
    }
    val permissionHandler = rememberPermissionLauncher(
        permissions = locationPermissions,
        onDenied = onCancel,
        onFailed = onFailed
    )
    // The Unit key runs the check once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        LocationPermissionCheck(
            context = localContext,
            permissionHandler = permissionHandler,
            onActionLog = onActionLog,
            permissionGranted = isPermissionGranted
        )
    }
    if (isSystemAlertShown.value) {
        val onConfirm = remember(
            key1 = localContext,
            key2 = onClickToSettings
        ) {
            {
                onClickToSettings()
            }
        }
        val onClose = remember(onCloseIcon) {
            { onCloseIcon() }
        }
        // Back press is always disabled for the guide, whatever the caller passed as
        // dismissOnBackPress.
        ConfirmationDialog(
            dismissOnBackPress = false,
            dismissOnClickOutside = dismissOnClickOutside,
            onConfirmClick = onConfirm,
            onDismissClick = onDismissClick,
            onDismissRequest = onDismissRequest,
            onCloseIcon = onClose,
            onActionLog = onActionLog
        )
    }
}

@Composable
fun ConfirmationDialog(
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onCloseIcon: () -> Unit,
    onActionLog: (String, Map<String, String>) -> Unit
) {
    // The visibility state is owned here, starts true and is hidden by the cancel button.
    val isConfirmationDialogVisible = remember {
        mutableStateOf(true)
    }
    val coroutineScope = rememberCoroutineScope()
    // The show event is logged once when the dialog enters composition, even if it is later
    // hidden.
    LaunchedEffect(Unit) {
        GuideAlertLog(onActionLog = onActionLog)
    }
    if (isConfirmationDialogVisible.value) {
        val title = stringResource(id = R.string.location_permission_introduction_title)
        val description = stringResource(id = R.string.location_permission_introduction_desc)
        val cancelButtonText = stringResource(id = R.string.location_permission_introduction_cancelBt)
        // The caller's dismiss runs first, then the log is launched, then the dialog hides itself.
        val onCancel = remember(onDismissClick, coroutineScope, onActionLog) {
            {
                onDismissClick()
                coroutineScope.launch {
                    LocationClickNegativeLog(onActionLog = onActionLog)
                }
                isConfirmationDialogVisible.value = false
            }
        }
        val cancelButton = DialogButton(
            text = cancelButtonText,
            onClick = onCancel
        )
        val confirmButtonText = stringResource(id = R.string.location_permission_introduction_confirmBt)
        // Unlike cancel, confirm logs result "1" and calls onConfirmClick without hiding the
        // dialog.
        val onConfirm = remember(onConfirmClick, coroutineScope, onActionLog) {
            {
                coroutineScope.launch {
                    LocationClickPositiveLog(onActionLog = onActionLog)
                }
                onConfirmClick()
            }
        }
        val confirmButton = DialogButton(
            text = confirmButtonText,
            onClick = onConfirm
        )
        val onClose = remember(onCloseIcon) {
            { onCloseIcon() }
        }
        val closeIcon = DialogCloseIcon(
            onClick = onClose,
            show = true
        )
        val properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
        val onDismiss = remember(onDismissRequest) {
            // The dismiss request goes to ResetAction together with the visibility state, cast to
            // a plain callback.
            ResetAction(onDismissRequest, isConfirmationDialogVisible, 0) as () -> Unit
        }
        ComposeUtils.alertDialogContent(
            title, true, description, null, onDismiss, cancelButton, confirmButton, closeIcon, properties, currentComposer, 1
        )
    }
}
