/*
 * Suspends until MiscUtils.awaitPermissionChecks returns for the location permissions.
 */
package app.screen.actions

import app.util.MiscUtils

suspend fun LocationPermissionRequest() {
    MiscUtils.awaitPermissionChecks(locationPermissions)
}
