package googlesignin

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.internal.ClientSettings
import gmscommon.PlainGmsClient
import gmsinternal.ConnectionListener

// Play services auth's Google sign-in client (play-services-auth, not in the build) under the name the app's files use.

class GoogleSignInClientImpl(context: Context, looper: Looper, settings: ClientSettings, options: com.google.android.gms.auth.api.signin.GoogleSignInOptions, callbacks: ConnectionListener, listener: ConnectionListener) :
    PlainGmsClient(context, looper, 91, settings, "com.google.android.gms.auth.GOOGLE_SIGN_IN", callbacks, listener)
