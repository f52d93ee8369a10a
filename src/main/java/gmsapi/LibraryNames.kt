package gmsapi

// Play services base library API (com.google.android.gms.common.api) under the readable names the app's files use.

typealias ApiClient = com.google.android.gms.common.api.Api.Client
typealias ConnectionCallbacks = com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
typealias OnConnectionFailedListener = com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
typealias NoOptions = com.google.android.gms.common.api.Api.ApiOptions.NoOptions

// Play services' GoogleApiManager internals (com.google.android.gms.common.api.internal, obfuscated there)
// under the names app/dispatch/DispatchTask.java uses.

/** A started API's connection; fail ends it with the status. */
abstract class ApiConnection {
    abstract fun fail(status: gms.ConnectionStatus, exception: Exception?)
}

/** GoogleApiManager: the connections by API key, its handler, and failure reports by client id. */
abstract class ApiManager(@JvmField val handler: android.os.Handler) {
    @JvmField val connections: MutableMap<Any?, ApiConnection> = java.util.concurrent.ConcurrentHashMap()

    abstract fun reportFailure(status: gms.ConnectionStatus, clientId: Int)
}

/** A connection failure waiting for its resolution, with the failing client's id. */
class FailedConnection(@JvmField val result: gms.ConnectionStatus, @JvmField val clientId: Int)

/** Play services' LifecycleFragment: the host that starts a resolution for a result. */
interface LifecycleHost {
    fun startActivityForResult(intent: android.content.Intent, requestCode: Int)
}

/** The framework fragment that hosts lifecycle callbacks: [state] 0 none, 1 created, 2 started, 3 resumed, 4 stopped. */
abstract class FrameworkLifecycleFragment : LifecycleHost {
    @JvmField var state: Int = 0
    @JvmField var savedState: android.os.Bundle? = null
}

/** The support-library twin of [FrameworkLifecycleFragment]. */
abstract class SupportLifecycleFragment : LifecycleHost {
    @JvmField var state: Int = 0
    @JvmField var savedState: android.os.Bundle? = null
}

/**
 * Receives PACKAGE_ADDED while Play services updates: when the package added is Play services,
 * runs [onAdded] and unregisters from [context].
 */
class PackageAddedReceiver(private val onAdded: Runnable) : android.content.BroadcastReceiver() {
    @JvmField var context: android.content.Context? = null

    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        if (intent.data?.schemeSpecificPart != "com.google.android.gms") return
        onAdded.run()
        synchronized(this) {
            this.context?.unregisterReceiver(this)
            this.context = null
        }
    }
}

/**
 * The connectionless lifecycle helper: resolves a pending connection failure once [started]
 * (DispatchTask kind 20), through [manager].
 */
abstract class ResolutionCallback(
    @JvmField val mLifecycleFragment: Any?,
    @JvmField val manager: ApiManager,
) : android.content.DialogInterface.OnCancelListener {
    @JvmField var started: Boolean = false
    @JvmField val availability = gms.Availability()
    @JvmField val pendingFailure = java.util.concurrent.atomic.AtomicReference<FailedConnection?>()

    abstract fun getActivity(): android.app.Activity?
    abstract fun onCreate(savedState: android.os.Bundle?)
    abstract fun onStart()
    abstract fun onResume()
    abstract fun onStop()
}

/** The sign-in step of a connection: its callbacks, the scopes asked for and the sign-in client. */
class SignInCoordinator(
    @JvmField val callbacks: signin.ClientSignInState,
    @JvmField val scopes: Set<*>?,
    @JvmField val signInClient: com.google.android.gms.common.api.Api.Client,
)

/** Completes a task with a result's outcome. */
abstract class TaskCompletion {
    abstract fun complete(outcome: outcome.Outcome)
}
