package app.screen.actions

import app.AppServices
import app.dispatch.DispatchType

/**
 * Marks the coarse and fine location permissions as requested, in the main store under their
 * names (as app/util/MiscUtils.kt markPermissionsRequested does).
 */
suspend fun LocationPermissionRequest() {
    locationPermissions.forEach { AppServices.settings.provideStore(DispatchType.MAIN, null).setBoolean(it, true) }
}
