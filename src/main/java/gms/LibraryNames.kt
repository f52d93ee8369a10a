package gms

// Play services base library API (com.google.android.gms.common) under the names the app's files use.

/** ConnectionResult's code and resolution as fields: 0 success, 4 sign-in required, 10 developer error, 18 service updating. */
class ConnectionStatus(@JvmField val errorCode: Int, @JvmField val resolution: android.app.PendingIntent?) {
    constructor(errorCode: Int) : this(errorCode, null)

    override fun toString(): String = com.google.android.gms.common.ConnectionResult(errorCode, resolution).toString()
}

/** GoogleApiAvailability: a failure's resolution intent and its error dialogs. */
class Availability(@JvmField val api: com.google.android.gms.common.GoogleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()) {
    fun errorResolution(errorCode: Int, context: android.content.Context?, tag: String?): android.content.Intent? =
        api.getErrorResolutionIntent(context, errorCode, tag)

    /** The error dialog for [errorCode], request code 2; a cancel goes to [onCancel]. */
    fun showErrorDialog(activity: android.app.Activity, host: gmsapi.LifecycleHost?, errorCode: Int, onCancel: android.content.DialogInterface.OnCancelListener?) =
        api.showErrorDialogFragment(activity, errorCode, 2, onCancel)

    companion object {
        /** Shows [dialog] as an error dialog fragment tagged [tag]. */
        @JvmStatic
        fun showDialog(activity: android.app.Activity, dialog: android.app.Dialog, tag: String, onCancel: android.content.DialogInterface.OnCancelListener?) {
            if (activity is androidx.fragment.app.FragmentActivity) {
                com.google.android.gms.common.SupportErrorDialogFragment.newInstance(dialog, onCancel).show(activity.supportFragmentManager, tag)
            } else {
                @Suppress("DEPRECATION")
                com.google.android.gms.common.ErrorDialogFragment.newInstance(dialog, onCancel).show(activity.fragmentManager, tag)
            }
        }
    }
}

/** Whether Play services may be updating (GooglePlayServicesUtilLight, code 18). */
object UpdateChecks {
    @JvmStatic fun isUpdating(context: android.content.Context): Boolean =
        com.google.android.gms.common.GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, 18)
}
