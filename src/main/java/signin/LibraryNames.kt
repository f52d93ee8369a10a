package signin

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.ClientSettings
import gmscommon.PlainGmsClient

// Play services base's sign-in client (com.google.android.gms.signin.internal, not public) under the name the app's files use.

class SignInClientImpl(context: Context, looper: Looper, settings: ClientSettings, val bundle: Bundle, callbacks: GoogleApiClient.ConnectionCallbacks, listener: GoogleApiClient.OnConnectionFailedListener) :
    PlainGmsClient(context, looper, 44, settings, "com.google.android.gms.signin.service.START", callbacks, listener)

// Play services' sign-in internals (com.google.android.gms.common.api.internal, obfuscated there) under the names the app's files use.

/**
 * A client's sign-in state: [ready] once connected; the [accessor] and [scopes] a sign-in reply
 * gives; the [client] and its [apiKey] in [manager].
 */
abstract class ClientSignInState(
    @JvmField val manager: Any?,
    @JvmField val apiKey: Any?,
    @JvmField val client: Any?,
) {
    @JvmField var ready: Boolean = false
    @JvmField var accessor: Any? = null
    @JvmField var scopes: Any? = null

    abstract fun onSignInFailed(status: gms.ConnectionStatus)
}

/** The sign-in service's reply: its status and the resolved account. */
class SignInReply(@JvmField val status: gms.ConnectionStatus, @JvmField val resolution: gmsinternal.AccountResolution?)
