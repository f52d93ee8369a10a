package K4

// WorkManager constraint trackers (androidx.work.impl.constraints.trackers, private members) under the renamed names the app's files use.

/** A constraint listener. */
interface b_2

/** A constraint tracker as its listener's removal reads it: [c] its lock, [e] its listeners, [f] stops tracking. */
open class c_2 {
    @JvmField val c = Any()
    @JvmField val e = LinkedHashSet<Any?>()

    open fun f() {}
}

/** The tracker's listener registration (TaskLambda kind 3 removes it): [a] the tracker. */
class d_2(@JvmField val a: c_2)
