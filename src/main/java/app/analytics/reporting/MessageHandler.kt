/*
 * A single Handler whose behaviour is chosen by kind, which each constructor fixes. Kind 0 marks
 * an analytics client ready, 1 drains a broadcast dispatcher's pending queue, 2 handles dialog
 * click and dismiss messages, 3 drives a media codec, and 4 returns a bound service's reply. Any
 * other kind, including 5 from the coroutine-context constructor, launches a session update. Each
 * branch casts target to its own type, so kind and target must match or handleMessage throws
 * ClassCastException.
 */
package app.analytics.reporting

import broadcast.BroadcastDispatcher
import broadcast.BroadcastReceiverEntry
import analytics.core.AnalyticsClient
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.notify.CoroutineBuilders
import app.notify.ScopeFactory
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import codec.CryptoBufferInfo
import codec.MediaCodecWrapper
import crashguard.ErrorLogger
import platformservice.ServiceConnectionHandler
import records.PairRecord
import sessions.SessionUpdateTask

class MessageHandler : Handler {

    val kind: Int

    var target: Any? = null

    /**
     * Uses kind 2 on the current thread's looper with no target. Only dismiss messages read
     * nothing from target.
     */
    constructor() : super() {
        kind = 2
    }

    /**
     * The only constructor that can pick any kind, e.g. 1 or 3. The looper must be non-null
     * because of the !!.
     */
    constructor(target: Any?, looper: Looper?, kind: Int) : super(looper!!) {
        this.kind = kind
        this.target = target
    }

    constructor(analytics: AnalyticsClient) : super(Looper.getMainLooper()) {
        this.kind = 0
        this.target = analytics
    }

    constructor(coroutineContext: CoroutineContext) : super(Looper.getMainLooper()) {
        this.kind = 5
        this.target = coroutineContext
    }

    /**
     * Unlike kinds 0 and 5, this one runs on the calling thread's looper, not the main looper.
     */
    constructor(serviceConnection: ServiceConnectionHandler) : super() {
        this.kind = 4
        this.target = serviceConnection
    }

    /**
     * Runs codec calls on this handler's thread. What 1 queues a plain input buffer, 2 a secure
     * one, 3 releases the pool, 4 applies parameters, and any other what value is recorded as an
     * IllegalStateException. Failures are stored in target.error rather than thrown.
     */
    private fun handleCodecMessage(msg: Message) {
        val target = target as MediaCodecWrapper
        val flags: Int
        var timeUs: Long
        var offset: Int
        var info: CryptoBufferInfo? = null
        var index: Int
        when (msg.what) {
            1 -> {
                info = msg.obj as CryptoBufferInfo
                index = info.index
                offset = info.offset
                timeUs = info.presentationTimeUs
                flags = info.flags
                try {
                    target.codec.queueInputBuffer(index, 0, offset, timeUs, flags)
                } catch (e: RuntimeException) {
                    val error = target.error
                    // keep only the first error
                    while (!error.compareAndSet(null, e) && error.get() == null) {
                    }
                }
            }

            2 -> {
                info = msg.obj as CryptoBufferInfo
                index = info.index
                val cryptoInfo = info.cryptoInfo
                timeUs = info.presentationTimeUs
                flags = info.flags
                try {
                    // MediaCodecWrapper.lock is a single class-level object, so secure queuing
                    // from different wrappers never overlaps.
                    synchronized(MediaCodecWrapper.lock) {
                        target.codec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags)
                    }
                } catch (e: RuntimeException) {
                    val error = target.error
                    while (!error.compareAndSet(null, e) && error.get() == null) {
                    }
                }
            }

            3 -> target.pool.release()
            4 -> {
                val exception: RuntimeException
                val params = msg.obj as Bundle
                try {
                    target.codec.setParameters(params)
                } catch (e: RuntimeException) {
                    exception = e
                    val error = target.error
                    while (!error.compareAndSet(null, exception) && error.get() == null) {
                    }
                }
            }

            else -> {
                val error = target.error
                val exception = IllegalStateException(msg.what.toString())
                while (!error.compareAndSet(null, exception) && error.get() == null) {
                }
            }
        }
        // Only what 1 and 2 set info. Their CryptoBufferInfo is recycled even when queuing failed.
        if (info != null) {
            MediaCodecWrapper.recycle(info)
        }
    }

    override fun handleMessage(message: Message) {
        val messageKind = kind

        when (messageKind) {
            0 -> {
                if (message.what == 1) {
                    (target as AnalyticsClient).ready = true
                }
            }

            1 -> {
                if (message.what == 1) {
                    val dispatcher = target as BroadcastDispatcher
                    // Each pass copies and clears the pending list under the lock, then calls
                    // receivers outside it. Broadcasts queued during onReceive are therefore
                    // handled on the next pass. The return inside synchronized leaves
                    // handleMessage entirely, so super.handleMessage runs only when what is not 1.
                    while (true) {
                        val records: Array<PairRecord?> = synchronized(dispatcher.lock) {
                            val size = dispatcher.pending.size
                            if (size <= 0) {
                                return
                            }
                            val array = arrayOfNulls<PairRecord>(size)
                            dispatcher.pending.toArray(array)
                            dispatcher.pending.clear()
                            array
                        }
                        for (record in records) {
                            // Each record pairs an Intent (primary) with a list of receiver
                            // entries (secondary). Entries marked dead are skipped, but the list
                            // itself is not pruned here.
                            val receivers = record!!.secondary as ArrayList<*>
                            for (i in 0 until receivers.size) {
                                val entry = receivers[i] as BroadcastReceiverEntry
                                if (!entry.dead) {
                                    entry.receiver.onReceive(dispatcher.context, record.primary as Intent)
                                }
                            }
                        }
                    }
                }
                super.handleMessage(message)
            }

            2 -> {
                val what = message.what
                // What values -1 to -3 go to the OnClickListener in obj as its button argument,
                // what 1 dismisses the DialogInterface in obj, and any other value is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        (message.obj as DialogInterface).dismiss()
                    }
                } else {
                    (message.obj as DialogInterface.OnClickListener).onClick(
                        (target as WeakReference<*>).get() as DialogInterface?,
                        message.what
                    )
                }
            }

            3 -> handleCodecMessage(message)
            4 -> {
                // Nothing runs while ErrorLogger reports this handler disabled. Any throwable
                // inside is logged, not rethrown.
                if (!ErrorLogger.isDisabled(this)) {
                    try {
                        val client = target as ServiceConnectionHandler
                        // Replies whose what differs from the client's request code are ignored
                        // and the service stays bound.
                        if (message.what == client.what) {
                            val result = message.data
                            // A reply carrying the error type key delivers null instead of the
                            // bundle.
                            if (result.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                client.deliverResult(null)
                            } else {
                                client.deliverResult(result)
                            }
                            // The service is unbound after any matching reply. An
                            // IllegalArgumentException, such as for a connection that is no longer
                            // bound, is swallowed.
                            try {
                                client.context.unbindService(client)
                            } catch (ignored: IllegalArgumentException) {
                            }
                        }
                    } catch (th: Throwable) {
                        ErrorLogger.log(this, th)
                    }
                }
            }

            else -> {
                // What 3 carries a session update. Missing data or a missing extra becomes an
                // empty string, and the task is launched in a scope built from the target context.
                if (message.what == 3) {
                    val data: Bundle? = message.data
                    val update = data?.getString("SessionUpdateExtra") ?: ""
                    Log.d("SessionLifecycleClient", "Session update received.")
                    CoroutineBuilders.launch(
                        scope = ScopeFactory.create(target as CoroutineContext),
                        block = SessionUpdateTask(update, null)
                    )
                } else {
                    Log.w(
                        "SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $message"
                    )
                    super.handleMessage(message)
                }
            }
        }
    }
}
