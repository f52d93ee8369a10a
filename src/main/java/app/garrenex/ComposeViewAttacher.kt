/*
 * Keeps one full-screen Compose view attached to the decor view of the React Native activity in
 * the foreground. Lifecycle callbacks drive it: a resumed ReactNativeActivity is recorded and
 * attach() moves the view onto its window, a pause detaches the view, and destroying the tracked
 * activity clears the record. The view's context is a MutableContextWrapper that is pointed at the
 * current activity, and back at the application when no activity is tracked.
 */
package app.garrenex

import Mi.Tris
import android.app.Activity
import android.app.Application
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ok.intl.WubaApplication
import com.facebook.react.ReactActivity as ReactNativeActivity

internal class ComposeViewAttacher(
    private val tris: Tris
) : Application.ActivityLifecycleCallbacks {

    private var activity: Activity? = null
    private val contextWrapper = MutableContextWrapper(tris.application as WubaApplication)
    /** The overlay view's context: the wrapper that follows the resumed activity. */
    val context: android.content.Context get() = contextWrapper
    private val composeView: ComposeView by lazy(ok.feature.lambda.MultiLambda(this, 16) as () -> ComposeView)

    fun attach() {
        val application = tris.application as WubaApplication
        // Avoid stacking duplicate registrations on every resume
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
        // With no tracked activity there is nowhere to add the view, so only the registration
        // takes place.
        val activity = this.activity ?: return

        // A view can have only one parent, so it is taken off any previous window first; addView
        // would otherwise throw.
        val parent = composeView.parent as? ViewGroup
        parent?.removeView(composeView)
        contextWrapper.setBaseContext(activity)

        (this.activity?.window?.decorView as? ViewGroup)?.addView(
            composeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Only ReactNativeActivity instances are tracked. The field holds the most recently created
     * or resumed one, and is cleared when that activity is destroyed.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ReactNativeActivity) {
            contextWrapper.setBaseContext(activity)
            this.activity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ReactNativeActivity) {
            this.activity = activity
            attach()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is ReactNativeActivity) {
            val parent = composeView.parent as? ViewGroup
            parent?.removeView(composeView)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Identity check: only the tracked activity clears the record. The wrapper then falls back to
     * the application, so it does not keep the destroyed activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) {
            this.activity = null
            contextWrapper.setBaseContext(tris.application as WubaApplication)
        }
    }
}
