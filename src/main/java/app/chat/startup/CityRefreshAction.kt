/*
 * Suspending action that forwards a single call to controller.refresh().
 */
package app.chat.startup

public class CityRefreshAction(val controller: AnalyticsTracker) {
    public suspend operator fun invoke() {
        controller.refresh()
    }
}
