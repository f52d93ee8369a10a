package services

// Play services' service client (not in the build) under the name the app's files use (MiscUtils.buildClient kind 8).

class ServiceClientImpl(context: android.content.Context, looper: android.os.Looper, settings: com.google.android.gms.common.internal.ClientSettings, callbacks: gmsinternal.ConnectionListener, listener: gmsinternal.ConnectionListener) :
    gmscommon.PlainGmsClient(context, looper, 308, settings, "com.google.android.gms.common.service.START", callbacks, listener)

/** One of the providers app/login4/LoginLogSupplier kind 14 lists (see providers.ServiceProvider). */
class ServiceModule : providers.ServiceProvider
