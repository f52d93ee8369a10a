@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package callbacks

/** Two-argument callbacks: 5 the home page's pull refresh, 11 the password stage's event report (event, params). */
class PairCallbacks(val target: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 5) (target as home.HomeViewModel).launchInitialLoad(true)
        else (target as login.PasswordViewModel).trackEvent(p1 as String, p2 as Map<String, String?>?)
    }
}

/** Kind 7: whether the feed may ask for more (its load-more [state] is neither loading nor at the end). */
class StateCallbacks(val state: androidx.compose.runtime.State<*>, val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = state.value !is loadmore.LoadingState && state.value !is app.loadstate.NoMoreState
}

/** ConfigBlock's kind 1 logs that the fused provider took the update request (SwitchLambda kind 9). */
typealias SuccessCallback = app.config.ConfigBlock

/** A React Native permission request's answer (kind 29): hands it to [callback], then takes the asking fragment away. */
class PermissionResultHandler(val callback: (Any?, Any?) -> Unit, val activity: android.app.Activity, val manager: androidx.fragment.app.FragmentManager, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(permissions: Any?, results: Any?) {
        callback(permissions, results)
        manager.findFragmentByTag("FB_RN_FRAGMENT_TAG_PERMISSION")?.let { manager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }
}

/**
 * Kind 11: Play services finished updating while its "updating" dialog shows (DispatchTask kind 20):
 * the pending failure is cleared, the manager told (message 3), and the dialog dismissed.
 */
class IndexedRunnable(private val kind: Int, private val task: app.dispatch.DispatchTask, private val dialog: android.app.Dialog, private val unused: Boolean) : Runnable {
    override fun run() {
        val helper = task.arg as gmsapi.ResolutionCallback
        helper.pendingFailure.set(null)
        val handler = helper.manager.handler
        handler.sendMessage(handler.obtainMessage(3))
        if (dialog.isShowing) dialog.dismiss()
    }
}
