package y8

// Play services' fused location client (its GoogleApi implementation) and the API manager it
// registers listeners through, under the names ok/feature/lambda/SwitchLambda kind 9 uses.

/** The fused location client. */
typealias a_2 = com.google.android.gms.location.FusedLocationProviderClient

/**
 * The API manager: its handler's message 8 registers a listener (d8.x_2) by running the
 * registration's request call, whose outcome settles the registration's task source.
 */
object ApiManager {
    /** The manager's instance id, stamped on each register message. */
    @JvmField val o0 = java.util.concurrent.atomic.AtomicInteger()

    @JvmField val t0 = android.os.Handler(android.os.Looper.getMainLooper()) { message ->
        if (message.what == 8) {
            val listenerTask = (message.obj as d8.x_2).a
            val registration = listenerTask.a.a as N4.q_2
            ((registration.Y as c3.n_2).b as N4.d_2).run(listenerTask.b)
            true
        } else {
            false
        }
    }

    /** Marks [source]'s task with the call's method key (telemetry only; nothing is recorded here). */
    @Suppress("UNUSED_PARAMETER")
    fun f(source: com.google.android.gms.tasks.TaskCompletionSource<Any?>, methodKey: Int, client: Any?) {}
}
