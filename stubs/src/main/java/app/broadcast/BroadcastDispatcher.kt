// Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager (not served here), under the name
// app/media/MultiTypeFactory uses: one per application context.
package app.broadcast

import android.content.Context

class BroadcastDispatcher private constructor(val context: Context) {
    companion object {
        @Volatile private var instance: BroadcastDispatcher? = null
        @JvmStatic fun getInstance(context: Context): BroadcastDispatcher =
            instance ?: synchronized(this) { instance ?: BroadcastDispatcher(context.applicationContext ?: context).also { instance = it } }
    }
}
