/*
 * Turns a location status into one follow-up action: requesting the location permissions, opening
 * the system location settings, launching the status's resolution intent, or reporting an error
 * message. A null status does nothing.
 */
package app.map2

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import chatruntime.ChatRuntime
import app.result.Failure as ErrorMessage
import locationapi.PermissionDenied
import app.result.ResolutionRequired as ResolvableError
import locationapi.ServiceDisabled
import app.result.LocationStatus
import app.screen.actions.locationPermissions

suspend fun LocationResolutionEffect(
    result: LocationStatus?,
    launcher: ActivityResultLauncher<Array<String>>,
    settingsLauncher: ActivityResultLauncher<Intent>,
    intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
) {
    // Order matters: the two equality checks run before the type checks, and the last non-null
    // branch catches every remaining status.
    when {
        result == PermissionDenied -> {
            launcher.launch(locationPermissions.toTypedArray())
        }

        result == ServiceDisabled -> {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
        }

        result is ResolvableError -> {
            // Get the PendingIntent from the error object.
            val pendingIntent: PendingIntent = result.exception.resolution
            // Get the IntentSender from the PendingIntent.
            val intentSender: IntentSender = pendingIntent.intentSender
            intentSenderLauncher.launch(
                IntentSenderRequest.Builder(intentSender).build()
            )
        }

        result is ErrorMessage -> {
            // A missing message is reported as an empty string.
            val message = result.message.orEmpty()
            ChatRuntime.errorReporter.report(message)
        }

        result != null -> {
            // Throws ClassCastException when the code is not a String.
            val message = "location error code: " + (result.code as String)
            ChatRuntime.errorReporter.report(message)
        }
    }
}
