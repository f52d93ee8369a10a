package D7

// Lifecycle and enabled-state parts under the renamed names the hub uses (D7 is an R8-merged
// package): the resume observer and the enabled flag's two forms.

/** The observer of ObserveResumeEffect: at [event] it runs the callbacks among [keys]. */
class l_2(private val kind: Int, private val event: androidx.lifecycle.Lifecycle.Event?, private val keys: List<*>) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        if (event == this.event) keys.forEach { (it as? Function0<*>)?.invoke() }
    }
}

/** An enabled flag: [j.a] (off) or an [i_2] holding it. */
sealed class k_2

/** The flag that is off. */
object j : k_2() {
    @JvmField val a: k_2 = this
}

/** A flag holding [a]. */
class i_2(@JvmField val a: Boolean) : k_2()
