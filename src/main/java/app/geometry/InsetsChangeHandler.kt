/*
 * Sends a view's new insets and frame to React as an insets-change event.
 */
package app.geometry

import app.events.InsetsChangeEvent
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper

/**
 * No event is sent when the view's tag has no event dispatcher.
 */
val InsetsChangeHandler: (UiState, EdgeInsets, Rect2) -> Unit = { view, insets, frame ->
    UIManagerHelper.getEventDispatcherForReactTag(view.context as ReactContext, view.id)
        ?.dispatchEvent(InsetsChangeEvent(view.id, insets, frame))
    Unit
}
