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
