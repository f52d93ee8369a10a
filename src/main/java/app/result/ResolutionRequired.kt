package app.result

import com.google.android.gms.common.api.ResolvableApiException

/**
 * The location settings check failed in a way the user can fix; [exception] carries the
 * resolution to start.
 */
data class ResolutionRequired(val exception: ResolvableApiException) : LocationStatus("4", 4)
