package app.permission

import app.AppServices
import app.host.HostProvider

/**
 * The app's host settings holder under the name the code row (app/actions/VerificationCodeKt.kt)
 * reads it by: AppServices' permissionChecker, whose isEnabled() is the debug switch.
 */
object PermissionChecker {
    @JvmStatic fun current(): HostProvider = AppServices.permissionChecker
}
