/*
 * Runs view attach and detach work for several kinds of owner, with kind choosing how target is
 * cast and what is registered or released. Most kinds pair the two callbacks: accessibility
 * listeners added on attach are removed on detach, and layout listeners are removed from a view
 * tree observer. Kinds 1, 2 and 3, and any kind above 5, unregister this listener, so their work
 * runs once. Kind 5 disposes a holder on detach unless an ancestor view carries a true flag tag.
 */
package app.listeners

import android.view.View
import app.accessibility.TouchExplorationListener
import app.chat.util2.EditProfileViewModel
import app.generator.Sequences
import app.menu.LayoutTracker
import app.menu.MenuLayoutTracker
import app.notify.Job
import app.platform.AccessibilityObserver
import app.platform.ViewHolderThing
import ui.view.OnDrawOnce

/**
 * kind must match the type of target; a mismatch fails with ClassCastException when the callback
 * runs.
 */
class AttachStateListener(
    val target: Any,
    val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                (target as ProfileViewModel).onAttached()
            }
            // Kinds 1 and 2 do nothing on attach. Kind 3 adds its draw listener and then
            // unregisters this listener, so the draw listener is added at most once.
            1, 2, 3 -> {
                if (kind == 3) {
                    val viewTreeObserver = view.viewTreeObserver
                    viewTreeObserver.addOnDrawListener(target as OnDrawOnce)
                    view.removeOnAttachStateChangeListener(this)
                }
            }
            4 -> {
                val accessibilityObserver = target as AccessibilityObserver
                // The registrations made here are undone for kind 4 in onViewDetachedFromWindow.
                val manager = accessibilityObserver.accessibilityManager
                manager.addAccessibilityStateChangeListener(accessibilityObserver.stateListener)
                manager.addTouchExplorationStateChangeListener(accessibilityObserver.touchListener)
            }
            else -> {
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val profileViewModel = target as ProfileViewModel
                val manager = profileViewModel.accessibilityManager
                // Skipped when the manager is null.
                manager?.removeTouchExplorationStateChangeListener(TouchExplorationListener(profileViewModel.touchExplorationCallback))
            }
            1 -> {
                val layoutTracker = target as LayoutTracker
                val treeObserver = layoutTracker.treeObserver
                if (treeObserver != null) {
                    // Calling a ViewTreeObserver after it is no longer alive throws
                    // IllegalStateException, so a stale observer is replaced with the view's
                    // current one before the removal.
                    if (!treeObserver.isAlive) {
                        layoutTracker.treeObserver = view.viewTreeObserver
                    }
                    layoutTracker.treeObserver?.removeGlobalOnLayoutListener(layoutTracker.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val menuLayoutTracker = target as MenuLayoutTracker
                val treeObserver = menuLayoutTracker.treeObserver
                if (treeObserver != null) {
                    if (!treeObserver.isAlive) {
                        menuLayoutTracker.treeObserver = view.viewTreeObserver
                    }
                    menuLayoutTracker.treeObserver?.removeGlobalOnLayoutListener(menuLayoutTracker.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            3 -> {
                view.removeOnAttachStateChangeListener(this)
            }
            4 -> {
                val accessibilityObserver = target as AccessibilityObserver
                // A pending retry is cancelled before the listeners are removed.
                accessibilityObserver.handler.removeCallbacks(accessibilityObserver.retryRunnable)
                val manager = accessibilityObserver.accessibilityManager
                manager.removeAccessibilityStateChangeListener(accessibilityObserver.stateListener)
                manager.removeTouchExplorationStateChangeListener(accessibilityObserver.touchListener)
            }
            5 -> {
                val viewHolderThing = target as ViewHolderThing
                var z = false
                // Look for an ancestor view tagged with a true flag
                for (parent in Sequences.generate(viewHolderThing.parent, EditProfileViewModel.parentOf)) {
                    if (parent is View) {
                        // A missing tag or one that is not a Boolean counts as false.
                        val booleanValue = (parent.getTag(2131362174) as? Boolean) ?: false
                        if (booleanValue) {
                            z = true
                            break
                        }
                    }
                }
                // The holder is disposed only when no ancestor has the flag.
                if (!z) {
                    viewHolderThing.dispose()
                }
            }
            else -> {
                // Any kind not listed above, for example 6, unregisters this listener and then
                // cancels target as a Job.
                view.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }
        }
    }
}
