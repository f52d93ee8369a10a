package app.result

import com.google.android.gms.location.Priority

/**
 * How hard a location request tries; [priority] is the fused provider's priority constant.
 */
enum class LocationPriority(val priority: Int) {
    FIRST_FIX(Priority.PRIORITY_BALANCED_POWER_ACCURACY),
    ACCURACY(Priority.PRIORITY_HIGH_ACCURACY),
}
