/*
 * Turns HomeViewModel's tracker into a one-argument callback, and id picks its job. Id 0 takes
 * lifecycle events: ON_START starts the home-show report and ON_STOP cancels it. Any other id
 * takes a scroll offset and reports a home slide once the offset passes a fifth of the usable
 * screen height. The result is always Unit.
 */
package home

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowInsets
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class HomeViewModelCallback(
    private val vm: HomeViewModel,
    private val id: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Callers must pass a Lifecycle.Event with id 0 and a Float otherwise; any other type
        // fails the cast.
        when (id) {
            0 -> {
                val event = p1 as Lifecycle.Event
                val tracker = vm.locationJobs
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The job is kept so that ON_STOP can cancel a report that is still
                        // running; a second ON_START overwrites the kept reference.
                        tracker.reportReference = tracker.analyticsService.launch {
                            tracker.trackHomeShow()
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        tracker.reportReference?.cancel()
                        tracker.reportReference = null
                    }
                    else -> {}
                }
            }
            else -> {
                val offset = p1 as Float
                val tracker = vm.locationJobs
                val context = GlobalContext.get().get<Context>()

                // On API 30 and up with an Activity context, the height is the window bounds minus
                // the system-bar insets, whether or not the bars are visible; otherwise the
                // display metrics height is used.
                val screenHeight = if (Build.VERSION.SDK_INT >= 30 && context is Activity) {
                    val metrics = context.windowManager.currentWindowMetrics
                    val insets = metrics.windowInsets
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    metrics.bounds.height() - insets.top - insets.bottom
                } else {
                    context.resources.displayMetrics.heightPixels
                }

                // Example: an offset of 400 on an 1800-pixel height gives about 0.22, which is
                // above 0.2, so the slide is reported.
                val ratio = offset / screenHeight
                if (ratio > 0.2f && !tracker.lastAction.flag) {
                    tracker.analyticsService.launch {
                        tracker.trackHomeSlide()
                    }
                    // The flag is set right after the launch, so later scrolls past the threshold
                    // report nothing while it stays set.
                    tracker.lastAction.flag = true
                }
            }
        }
        return Unit
    }
}
