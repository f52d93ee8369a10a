@file:Suppress("UNCHECKED_CAST")

package actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** A dialog's dismissal, as its buttons hand it to the dialog's event callback (map/location/CallbackLambda). */
object DismissAction

/**
 * The two buttons of the dialog ok/feature/lambda/ScreenContent draws in its last kind, by [kind]:
 * 2 (start button) closes the dialog through the event callback [first] and runs the start
 * callback [second]; 3 (end button) opens the app's page in the system settings with the Context
 * [first], then closes the dialog through [second].
 */
class DialogActions(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                (first as (Any?) -> Any?).invoke(DismissAction)
                (second as () -> Any?).invoke()
            }
            else -> {
                val context = first as Context
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                (second as (Any?) -> Any?).invoke(DismissAction)
            }
        }
    }
}
