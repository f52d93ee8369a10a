package permission

/**
 * The answer to a permission request (written from its maker, app/map2/LocationPickerActions): the
 * permissions asked for, those denied, whether all were granted, and whether a rationale may be shown.
 */
data class PermissionResult(
    val permissions: List<String>,
    val denied: List<String>,
    val allGranted: Boolean,
    val shouldShowRationale: Boolean,
) {
    /** All granted, as map/location/MapReadyCallback reads it (result.LoadResult). */
    val success: Boolean get() = allGranted
}
