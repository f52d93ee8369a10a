/*
 * Each class is a Play services client that passes a fixed numeric id, its service's start action,
 * and the given looper, settings and two connection listeners to PlainGmsClient, so callers differ
 * only by which service they bind.
 */
package authclient

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.internal.ClientSettings
import gmscommon.PlainGmsClient
import gmsinternal.ConnectionListener

// Play services auth clients (play-services-auth, not in the build) under the names the app's files use.

class CredentialsClientImpl(context: Context, looper: Looper, settings: ClientSettings, options: auth.AuthApiOptions, callbacks: ConnectionListener, listener: ConnectionListener) :
    PlainGmsClient(context, looper, 68, settings, "com.google.android.gms.auth.api.credentials.service.START", callbacks, listener)

/**
 * Takes no options object; binds through the auth service's start action.
 */
class AuthProxyClientImpl(context: Context, looper: Looper, settings: ClientSettings, callbacks: ConnectionListener, listener: ConnectionListener) :
    PlainGmsClient(context, looper, 16, settings, "com.google.android.gms.auth.service.START", callbacks, listener)

/**
 * Takes no options object; binds through the work-account service's start action.
 */
class AccountClientImpl(context: Context, looper: Looper, settings: ClientSettings, callbacks: ConnectionListener, listener: ConnectionListener) :
    PlainGmsClient(context, looper, 120, settings, "com.google.android.gms.auth.account.workaccount.START", callbacks, listener)
