/*
 * Ties work to a view's window attachment, with behaviour chosen by a kind code that each
 * constructor sets. Kind 0 hooks a MapLifecycleBridge to the view tree's lifecycle while the view
 * is attached. Kind 1 disposes a composition when the view detaches. Kind 2 unregisters itself on
 * the first attach.
 */
package app.compose.content

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.host.HostController
import app.platform.ComposeHostView

internal class AttachStateListener : View.OnAttachStateChangeListener {
  private val kind: Int
  /**
   * Holds the observed View for kinds 1 and 2, and for kind 0 the Lifecycle found on attach.
   */
  private var attachment: Any? = null
  private var target: Any
  constructor(bridge: MapLifecycleBridge) {
    kind = 0
    target = bridge
  }

  constructor(host: HostController, view: View) {
    kind = 2
    target = host
    attachment = view
  }

  constructor(view: View, composeView: ComposeHostView) {
    kind = 1
    this.attachment = view
    target = composeView
  }

  override fun onViewAttachedToWindow(view: View) {
    when(kind) {
      0->{
        // This throws if no lifecycle owner is set on the view tree by the time the view attaches.
        val owner= view.findViewTreeLifecycleOwner()!!
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(target as MapLifecycleBridge)
        // Detach needs this stored lifecycle so it removes the observer from the same one it was
        // added to.
        attachment=lifecycle
      }
      2 -> {
        (attachment as View).removeOnAttachStateChangeListener(this)
        (target as HostController).session!!
      }
    }
  }

  override fun onViewDetachedFromWindow(view: View) {
    when(kind) {
      0->{
        (attachment as Lifecycle?)?.removeObserver(target as MapLifecycleBridge)
        attachment = null
        val bridge=target as MapLifecycleBridge
        // A bridge above CREATED is lowered to it on detach. For example, RESUMED becomes CREATED,
        // while CREATED or INITIALIZED is left as is.
        if (bridge.state.compareTo(Lifecycle.State.CREATED)>0) {
          bridge.moveToState(Lifecycle.State.CREATED)
        }
      }
      1->{
        (attachment as View).removeOnAttachStateChangeListener(this)
        (target as ComposeHostView).disposeComposition()
      }
    }
  }
}
