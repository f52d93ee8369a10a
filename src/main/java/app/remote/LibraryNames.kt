package app.remote

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import app.completion.Completion

// Play services' remote call plumbing as app/runtime/TypedHolder kind 20 uses it (the library's
// own binder helpers are internal to it).

typealias RemoteApi = com.google.android.gms.common.api.GoogleApi<*>
typealias RemoteClient = com.google.android.gms.common.internal.GmsClient<*>

/** A remote service's binder proxy: [f] its interface token; b(data, code) sends a one-way call. */
open class RemoteService(private val remote: IBinder, @JvmField val f: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun b(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** The binder the service answers on (kind 2: a status), completing [completion]. */
class ResultBinder(val kind: Int, val completion: Completion) : android.os.Binder()

object ParcelWriter {
    /** A present flag, then the value. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
