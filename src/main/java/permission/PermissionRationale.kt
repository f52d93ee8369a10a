package permission

/**
 * Why a permission is asked for (written from its caller, map/location/MapLocationScreen.kt): a
 * title and a message, shown in a dialog when a refused permission may be asked for again.
 */
class PermissionRationale(val title: String, val message: String) {
    fun show(context: android.content.Context) {
        android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
