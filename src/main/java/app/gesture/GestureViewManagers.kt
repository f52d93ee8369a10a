/*
 * Supplies React Native with specs for the gesture handler root view manager and button view
 * manager, each created by a provider lambda.
 */
package app.gesture

import com.facebook.react.bridge.ModuleSpec
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager

// View manager specs registered with React Native, keyed by view name.
object GestureViewManagers : () -> Map<String, ModuleSpec> {
    /**
     * Builds a new map on every call.
     */
    override fun invoke(): Map<String, ModuleSpec> = mapOf(
            ROOT_VIEW to ModuleSpec.viewManagerSpec { RNGestureHandlerRootViewManager() },
            HANDLER to ModuleSpec.viewManagerSpec { RNGestureHandlerButtonViewManager() }
        )

    private const val ROOT_VIEW = "RNGestureHandlerRootView"
    private const val HANDLER = "RNGestureHandlerButton"
}
