package sheet

import android.app.Activity
import android.widget.Toast

/**
 * Shows a short message over an Activity, on its UI thread.
 */
class SheetHost {
    fun show(activity: Activity, message: String) {
        activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }
}
