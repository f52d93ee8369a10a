package app.ui.util2

import android.view.View
import com.facebook.react.bridge.ReactContext

// Library API (Kotlin standard library, React Native) under the names the app's files use.

object SearchTipsConverter {
    /** listOf(element): an immutable one-element list. */
    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    /** The React context a React Native view was made in (its context, a ThemedReactContext). */
    @JvmStatic fun getReactContext(view: View): ReactContext = view.context as ReactContext

    /** app/emoji/ComposableScreen kind 3: a lifecycle-event effect; its body is not in the tree: does nothing. */
    @JvmStatic fun OnLifecycleEvent(onEvent: Function1<*, *>?, state: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

/** [SearchTipsConverter.getReactContext] as the property the upload files read on a view. */
val View.reactContext: ReactContext get() = SearchTipsConverter.getReactContext(this)

/** React Native's ImageLoadEvent.eventNameForType: the JS name of an image load event type. */
fun getImageEventName(eventType: Int): String = com.facebook.react.views.image.ImageLoadEvent.eventNameForType(eventType)
