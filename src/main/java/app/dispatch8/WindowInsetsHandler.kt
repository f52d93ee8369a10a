/*
 * Holds a single insets listener that attaches to one view at a time through G_2.m, keeps that
 * view only weakly, and detaches when the host is destroyed. Each insets pass runs through O_2.h
 * and then through every registered listener.
 */
package app.dispatch8

import android.view.View
import com.facebook.react.bridge.LifecycleEventListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.ui.util.t0_2

object WindowInsetsHandler : t2.t_2,
    LifecycleEventListener {
    override fun onHostPause() {
    }

    override fun onHostResume() {
    }

    /**
     * Always true, so n passes the insets through O_2.h first.
     */
    val forwardInsets: Boolean = true

    var insetsApplied = false

    /** Listeners that are also given the insets applied to the attached view. */
    val listeners: ArrayList<t2.t_2> = ArrayList()

    /** Cleared in [onHostDestroy]. */
    var attached = false

    /** The view the insets listener is installed on. */
    var attachedView = WeakReference(null as View?)

    fun attach(view: View) {
        // Attaching is a no-op while a previous view is still alive. Once that view is collected,
        // a new one can be attached.
        if (insetsApplied && attachedView.get() != null) return

        app.ui.util.G_2.m(view, this)
        attachedView = WeakReference(view)
        insetsApplied = true
    }

    override fun onHostDestroy() {
        val view: View? = attachedView.get()
        if (insetsApplied && view != null) {
            app.ui.util.G_2.m(view, null)
            insetsApplied = false
            attachedView.clear()
        }
        // attached is cleared even when no view was detached.
        attached = false
    }


    override fun n(v: View, insets: t0_2): t0_2 {
        var result: t0_2 =
            if (forwardInsets) app.ui.util.O_2.h(v, insets)
            else insets
        for (listener in listeners) {
            // Each listener receives the original insets, not the running result. With any
            // listeners present, the last listener's return value is what comes back, and with
            // none, the O_2.h result is returned.
            result = listener.n(v, insets)
        }
        return result
    }
}
