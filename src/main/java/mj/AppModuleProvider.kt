/*
 * Implements several framework callbacks with fixed or empty behavior and hosts static helpers for
 * permission parsing and a timeout queue. The lifecycle and update callbacks do nothing, select
 * prefers a remote module version over a local one, create builds a DefaultOpenHelper from its
 * config, and get and createOverlay return new objects regardless of input. scheduleTimeout and
 * awaitTimeout share a singly linked list rooted at the sentinel TimeoutNode.head, kept sorted by
 * timeoutAt, and signal or wait on TimeoutNode.condition. The first schedule starts a daemon
 * watchdog thread, and neither helper takes a lock itself.
 */
package mj

import android.content.Context
import com.facebook.react.views.traceupdateoverlay.TraceUpdateOverlayManager
import config.OpenHelperConfig
import database.OpenHelper
import database.OpenHelperFactory
import framework.DefaultOpenHelper
import view.inset.InsetState
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import lifecycle.LifecycleCallbacks
import media.DiscardingTrackSink
import media.PositionMap
import media.StreamOutput
import media.TrackSink
import modules.ModulePolicy
import modules.ModuleVersions
import org.json.JSONException
import org.json.JSONObject
import permissions.FileState
import app.sqlite.DatabaseCallback
import io.okio.AsyncTimeoutWatchdog
import timeout.TimeoutNode

class AppModuleProvider : ModulePolicy, OpenHelperFactory, LifecycleCallbacks, StreamOutput,
    Provider<Any> {
    override fun onUpdate(attrs: PositionMap) { // do nothing
    }

    override fun onStart() { // do nothing
    }

    override fun onStop() { // do nothing
    }

    override fun onDestroy() { // do nothing
    }

    override fun select(
        context: Context, key: String, ext: ModuleVersions
    ): InsetState {
        // A nonzero remote version wins and sets pending to 1; otherwise a nonzero local version
        // goes into phase with pending -1, and when both are zero pending keeps its default.
        // Example: remote 0 and local 3 give phase 3, pending -1.
        val result = InsetState()
        result.height =
            ext.getRemoteVersion(context, key, true)
        if (result.height != 0) {
            result.pending = 1
        } else {
            result.phase = ext.getLocalVersion(context, key)
            if (result.phase != 0) {
                result.pending = -1
            }
        }
        return result
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // Each cast throws if the config field holds another type or, for name, null.
        val database = config.name as String
        val callback = config.callback as DatabaseCallback
        return DefaultOpenHelper(
            config.context as Context,
            database,
            callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
    }

    override fun get(): Any {
        // Each call returns a new instance.
        return TraceUpdateOverlayManager()
    }

    override fun createOverlay(color: Int, width: Int): TrackSink {
        // Both arguments are ignored.
        return DiscardingTrackSink()
    }

    companion object {
        @JvmField
        var INSTANCE: AppModuleProvider? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(json: JSONObject): FileState {
            // getJSONObject and getJSONArray throw JSONException when "permissions" or "data" is
            // missing.
            val permissions = json.getJSONObject("permissions").getJSONArray("data")
            val result = ArrayList<String>()
            val refused = ArrayList<String>()
            val expired = ArrayList<String>()
            val size = permissions.length()
            for (i in 0 until size) {
                val obj = permissions.optJSONObject(i)
                val permission: String = obj.optString("permission")
                // Entries with an empty name or the name "installed" are skipped, and statuses
                // other than the three below are ignored; e.g.
                // {"permission":"email","status":"declined"} lands in declined.
                if (permission.isEmpty() || permission == "installed") {
                    continue
                }
                when (obj.optString("status")) {
                    "granted" -> result.add(permission)
                    "declined" -> refused.add(permission)
                    "expired" -> expired.add(permission)
                }
            }
            val state = FileState()
            state.granted = result
            state.declined = refused
            state.expired = expired
            return state
        }

        @JvmStatic
        fun scheduleTimeout(
            node: TimeoutNode,
            timeoutNanos: Long,
            hasDeadline: Boolean
        ) {
            // Add the node to the queue, starting the worker thread if necessary.
            if (TimeoutNode.head == null) {
                // The sentinel head is created once, together with the watchdog; as a daemon
                // thread it does not keep the process alive.
                TimeoutNode.head = TimeoutNode()
                val thread: Thread = AsyncTimeoutWatchdog("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both limits the earlier wins: a 5 s timeout and a deadline 2 s away give now +
            // 2 s. With neither, AssertionError is thrown.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline.
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node in the queue, ordered by scheduled time.
            val remainingNanos = node.timeoutAt - now
            // Walks from the sentinel comparing times relative to now, so ordering holds across
            // nanoTime wraparound; the strict < puts a new node after nodes with an equal time.
            // Example: queue at 1 s and 3 s, a new 2 s node goes between them.
            var prev = TimeoutNode.head!!
            while (true) {
                val next = prev.next
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = prev.next
            prev.next = node

            // Wake up the watchdog when inserting at the front.
            if (prev === TimeoutNode.head) {
                // The new node is first, so the watchdog, possibly waiting for a later time, is
                // woken to re-evaluate.
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // Get the next eligible node.
            val node = TimeoutNode.head!!.next

            // The queue is completely empty. Let's see if it stays that way.
            if (node == null) {
                // Returns the head itself as a marker that the queue stayed empty for the whole
                // idle timeout; null tells the caller to check again.
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(
                    TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS
                )
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
                    TimeoutNode.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }
            // A zero or negative value means the first node is already due.
            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                TimeoutNode.condition.await(
                    waitNanos, TimeUnit.NANOSECONDS
                )
                // Other nodes may have been inserted or removed during the wait, so the caller
                // must call again.
                return null // The situation may have changed.
            }

            // The head of the queue has timed out. Remove it.
            TimeoutNode.head!!.next = node.next
            // Clearing next detaches the removed node from the rest of the queue.
            node.next = null
            node.state = 2
            return node
        }
    }
}
