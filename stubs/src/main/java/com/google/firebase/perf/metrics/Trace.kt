// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf, not served here):
// a named span with its start and end times, counters, subtraces, attributes and sessions, under
// the field names of the SDK's optimised build that app/runtime/TypedHolder kind 11 reads. It
// sends nothing anywhere.
package com.google.firebase.perf.metrics

class Trace(@JvmField val j0: String) {
    /** A point in time in microseconds [X]; b(end) is the time from it to [end] (now when null). */
    class Timer(@JvmField val X: Long = System.nanoTime() / 1000) {
        fun b(end: Timer?): Long = (end ?: Timer()).X - X
    }

    @JvmField val q0 = Timer()
    @JvmField var r0: Timer? = null
    @JvmField val k0 = java.util.concurrent.ConcurrentHashMap<String, Any>()
    @JvmField val n0 = ArrayList<Trace>()
    @JvmField val m0: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())
    val attributes = HashMap<String, String>()
}
