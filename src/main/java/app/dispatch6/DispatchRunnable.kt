/*
 * Applies a boolean flag to a target object in one of six ways, chosen by kind when run()
 * executes, so one Runnable class can carry several unrelated toggles. The target is stored as Any
 * and cast inside each branch, so a target that does not match its kind throws ClassCastException
 * only when the task runs. Kinds 0 and 4 act only when the flag differs from the target's current
 * value.
 */
package app.dispatch6

import android.util.Log
import app.camera.Controller
import app.format.PlayerImpl
import app.concurrent.Executor
import app.core.Responder
import app.error.InsufficientSpaceException
import app.futures.ExecutionUtils
import app.image6.TargetCallback
import app.layout.LayoutParamsHolder
import app.flash.CameraController
import app.media.ControllerHolder
import app.media.FlagEvent
import app.platform.PlatformInfo
import app.sample.Sample
import app.screen.ResumeOwner
import app.systembars.SystemBarsController
import app.dispatch6.RunnableTask
import app.util.SequenceUtils
import app.ui.util.ViewHelpers
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.ref.WeakReference

// Runs one of several actions, chosen by kind, applying flag to target.
class DispatchRunnable : Runnable {
    val kind: Int
    val target: Any
    val flag: Boolean

    constructor(target: Any, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * callers can pass the flag first.
     */
    constructor(flag: Boolean, target: Any, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                val controllerState = target as ControllerState
                // Only a real change of active is handled, so repeated runs with the same flag
                // neither resubmit work nor fail the callback twice.
                if (controllerState.active != flag) {
                    controllerState.active = flag
                    if (flag) {
                        if (controllerState.pending) {
                            val controller = controllerState.controller as Controller
                            // When the state turns active with pending work,
                            // RunnableTask(controller, 2) becomes a future and
                            // CallbackLambda(controllerState, 0) runs on the state's executor once
                            // it completes; pending is then cleared so the next activation does
                            // not submit it again.
                            ExecutionUtils.from(SequenceUtils.toFuture(RunnableTask(controller, 2))).addListener(
                                CallbackLambda(controllerState, 0),
                                controllerState.executor as Executor
                            )
                            controllerState.pending = false
                        }
                    } else {
                        val insufficientSpaceException = InsufficientSpaceException(
                            "The camera control has became inactive.")
                        // When the state turns inactive, any waiting callback fails with this
                        // exception and is then dropped, so it completes at most once; a null
                        // callback is skipped.
                        val callback = controllerState.pendingCallback as TargetCallback?
                        if (callback != null) {
                            callback.setException(insufficientSpaceException)
                            controllerState.pendingCallback = null
                        }
                    }
                }
            }

            1 -> {
                target as LayoutParamsHolder
                val reactApplicationContext =
                    (target.contextRef as WeakReference<*>).get() as ReactApplicationContext
                val activity = reactApplicationContext.currentActivity
                // With no current activity the status-bar appearance is left unchanged and only an
                // error is logged.
                if (activity == null) {
                    Log.e("Reanimated", "Unable to get reference to react activity")
                } else {
                    ViewHelpers.setAppearanceLightStatusBars(activity.window, flag)
                }
            }

            2 -> {
                target as ResumeOwner
                // A true flag maps to state 1 with progress 1.0 and a false flag maps to state 2
                // with progress 0.0; the second setProgress argument is false in both cases.
                if (flag) {
                    target.updateState(1, target)
                    target.setProgress(
                        1.0f,
                        false
                    )
                } else {
                    target.updateState(2, target)
                    target.setProgress(
                        0.0f,
                        false
                    )
                }
            }

            3 -> {
                target as Sample
                val viewHelpers = target.controller as SystemBarsController
                if (flag) {
                    viewHelpers.hideSystemBars(1)
                } else {
                    viewHelpers.showSystemBars(1)
                }
            }

            4 -> {
                target as Responder
                PlatformInfo.sdkLevel
                val inflaterHelper = target.holder as ControllerHolder
                val cameraController = inflaterHelper.controller
                // Event 23 carrying FlagEvent(1, flag) is sent only when enabled actually changes.
                if (cameraController.enabled != flag) {
                    cameraController.enabled = flag
                    cameraController.listeners.sendEvent(
                        23,
                        FlagEvent(
                            1,
                            flag
                        )
                    )
                }
            }

            else -> {
                target as PlayerImpl
                target.flagSet = flag
                // flagSet is always stored, but update(false) runs only when the flag turns on
                // while state is 4; turning the flag off never calls update.
                if (flag && target.state == 4) {
                    target.update(false)
                }
            }
        }
    }
}
