/*
 * Suspending action that tracks a location show event, then starts location for the given context
 * and name.
 */
package app.chat.startup

import android.content.Context

public class LocationShowAction(val controller: AnalyticsTracker, val context: Context, val locationName: String) {
    public suspend operator fun invoke() {
        controller.trackEvent("location", "show")
        controller.startLocation(context, locationName)
    }
}
