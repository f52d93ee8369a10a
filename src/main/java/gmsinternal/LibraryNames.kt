package gmsinternal

// Play services basement library API (com.google.android.gms.common.internal) under the readable names the app's files use.

object Checks {
    @JvmStatic fun <T> notNull(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}

/** Play services' internal connection callbacks and failure listener in one (com.google.android.gms.common.api.internal). */
interface ConnectionListener : com.google.android.gms.common.api.internal.ConnectionCallbacks,
    com.google.android.gms.common.api.internal.OnConnectionFailedListener

/** IAccountAccessor's stub: its transaction code. */
object AccessorStub {
    @JvmField var interfaceCode: Int = 2
}

/** Play services' IAccountAccessor: gives the signed-in account over binder. */
interface AccountAccessor : android.os.IInterface

/** A resolved account: its status and the accessor's binder. */
class AccountResolution(@JvmField val status: gms.ConnectionStatus, @JvmField val accessorBinder: android.os.IBinder?)

/** A binder proxy for a remote [descriptor] interface. */
class BinderProxy(private val binder: android.os.IBinder, @JvmField val descriptor: String, private val kind: Int) : AccountAccessor {
    override fun asBinder(): android.os.IBinder = binder
}

/** Play services' connection error texts (its string resources). */
object DialogTexts {
    @JvmStatic fun message(context: android.content.Context, errorCode: Int): String {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        return if (errorCode == 18) context.getString(com.google.android.gms.base.R.string.common_google_play_services_updating_text, appName)
        else context.getString(com.google.android.gms.base.R.string.common_google_play_services_unknown_issue, appName)
    }
}
