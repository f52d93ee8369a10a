package gmscommon

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import com.google.android.gms.common.internal.ClientSettings

/**
 * A Play services client bound to the service [action] names: the clients of play-services-auth and
 * other Play libraries that are not in the build (MiscUtils.buildClient), each a subclass naming its
 * service; a binder comes back as its plain interface.
 */
open class PlainGmsClient : com.google.android.gms.common.internal.GmsClient<IInterface> {
    private val action: String

    constructor(
        context: Context, looper: Looper, id: Int, settings: ClientSettings, action: String,
        callbacks: com.google.android.gms.common.api.internal.ConnectionCallbacks,
        listener: com.google.android.gms.common.api.internal.OnConnectionFailedListener
    ) : super(context, looper, id, settings, callbacks, listener) {
        this.action = action
    }

    constructor(
        context: Context, looper: Looper, id: Int, settings: ClientSettings, action: String,
        callbacks: com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        listener: com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    ) : super(context, looper, id, settings, callbacks, listener) {
        this.action = action
    }

    override fun createServiceInterface(binder: IBinder): IInterface = IInterface { binder }
    override fun getStartServiceAction(): String = action
    override fun getServiceDescriptor(): String = "$action.internal"
}
