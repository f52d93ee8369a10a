package observers

/** Leaving composition takes the window-insets listener off [view] again (kind 10: ok/feature/lambda/SwitchLambda kind 11 set it). */
class ViewDisposable(val view: android.view.View, val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        t2.G_2.m(view, null)
    }
}

/** An RN root host's lifecycle observer (kind 1): its instance resumes and pauses with the owner's lifecycle. */
class LifecycleObserverImpl(val kind: Int, val host: reactconfig.ReactHost, val context: android.content.Context) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        val manager = host.reactInstance?.instanceManager as com.facebook.react.ReactInstanceManager?
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) manager?.onHostResume(context as? android.app.Activity)
        else if (event == androidx.lifecycle.Lifecycle.Event.ON_PAUSE) manager?.onHostPause()
    }
}
