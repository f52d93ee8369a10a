package identity

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.ClientSettings
import gmscommon.PlainGmsClient

// Play services auth's identity client (play-services-auth, not in the build) under the name the app's files use.

class IdentityClientImpl(context: Context, looper: Looper, id: Int, settings: ClientSettings, callbacks: GoogleApiClient.ConnectionCallbacks, listener: GoogleApiClient.OnConnectionFailedListener) :
    PlainGmsClient(context, looper, id, settings, "com.google.android.gms.auth.api.identity.service.signin.START", callbacks, listener)
