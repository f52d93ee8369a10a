package app.ui.util2

import android.view.View
import com.facebook.react.bridge.ReactContext

/** The React context a React Native view was made in (its context, a ThemedReactContext). */
object SearchTipsConverter {
    @JvmStatic fun getReactContext(view: View): ReactContext = view.context as ReactContext
}
