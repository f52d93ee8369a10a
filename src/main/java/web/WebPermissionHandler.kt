package web

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat

/**
 * The web page's chrome client: camera, microphone, protected-media and location requests of a
 * page ask the user for the matching Android permissions through [launcher] (one request at a
 * time, later ones wait in [pendingPermissions]); [onPermissionsResult] answers the page with what
 * was granted. Permissions already held are granted at once.
 */
class WebPermissionHandler(private val context: Context) : WebChromeClient() {
    /** Asks for permissions; its result must go to [onPermissionsResult]. Set by the screen. */
    var launcher: ((Array<String>) -> Unit)? = null
    var isRequestingPermissions = false
    var geolocationCallback: GeolocationPermissions.Callback? = null
    var geolocationOrigin: String? = null
    /** The resources of [pendingPermissionRequest] granted so far. */
    var grantedResources: MutableList<String>? = null
    var pendingPermissionRequest: PermissionRequest? = null
    /** Page requests made while [pendingPermissionRequest] is asked for; each is taken up in turn. */
    val waitingRequests = ArrayList<PermissionRequest>()
    val pendingPermissions = ArrayList<String>()

    override fun onPermissionRequest(request: PermissionRequest) {
        val granted = ArrayList<String>()
        val missing = ArrayList<String>()
        for (resource in request.resources) {
            val permission = when (resource) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> resource
                else -> continue
            }
            if (isGranted(permission)) granted += resource else missing += permission
        }
        if (missing.isEmpty()) {
            request.grant(granted.toTypedArray())
            return
        }
        if (pendingPermissionRequest != null) {
            waitingRequests += request
            return
        }
        pendingPermissionRequest = request
        grantedResources = granted
        requestPermissions(missing)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback?.invoke(origin, true, false)
            return
        }
        geolocationCallback = callback
        geolocationOrigin = origin
        requestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** While a request is shown, [permissions] wait in [pendingPermissions]. */
    fun requestPermissions(permissions: List<String>) {
        if (isRequestingPermissions) {
            pendingPermissions.addAll(permissions)
            return
        }
        isRequestingPermissions = true
        val request = permissions.toTypedArray()
        pendingPermissions.clear()
        launcher?.invoke(request)
    }

    /** Applies a permission result: [result] maps permission names to whether each was granted. */
    fun onPermissionsResult(result: Map<*, *>) {
        // This is cleared before anything else in this branch, including the
        // requestPermissions call at its end.
        isRequestingPermissions = false
        var cameraOrAudioPermission = false

        result.entries.forEach {
            val permission = it.key as String
            val isSelected = it.value as Boolean
            if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                // The geolocation callback fires at most once and is then dropped. It
                // fires only when both callback and origin are set; if either is null,
                // both fields are left as they are.
                geolocationCallback?.let {
                    geolocationOrigin?.let { originUrl ->
                        if (isSelected) {
                            it(originUrl, true, false)
                        } else {
                            it(originUrl, false, false)
                        }
                        geolocationCallback = null
                        geolocationOrigin = null
                    }
                }
            }

            // These three checks set cameraOrAudioPermission even when the permission was
            // denied, so the pending request below is still answered, with only the
            // granted resources.
            if (permission == "android.permission.RECORD_AUDIO") {
                if(isSelected) {
                    // Nothing is recorded if grantedResources is null.
                    grantedResources?.add("android.webkit.resource.AUDIO_CAPTURE")
                }
                cameraOrAudioPermission = true
            }
            if (permission == "android.permission.CAMERA") {
                if(isSelected) {
                    grantedResources?.add("android.webkit.resource.VIDEO_CAPTURE")
                }
                cameraOrAudioPermission = true
            }
            if (permission == "android.webkit.resource.PROTECTED_MEDIA_ID") {
                if(isSelected) {
                    grantedResources?.add("android.webkit.resource.PROTECTED_MEDIA_ID")
                }
                cameraOrAudioPermission = true
            }
        }

        // The pending request is granted and cleared only when grantedResources is also
        // non-null. If all three were denied, it is granted with an empty array.
        if (cameraOrAudioPermission) {
            pendingPermissionRequest?.let {
                grantedResources?.let { permissionList ->
                    it.grant(permissionList.toTypedArray())
                    pendingPermissionRequest = null
                    grantedResources = null
                }
            }
        }

        // Permissions still queued on the handler are requested again once this result has
        // been applied.
        if (pendingPermissions.isNotEmpty()) {
            requestPermissions(pendingPermissions)
        }
        // A page request that waited for this one is taken up now.
        while (pendingPermissionRequest == null && waitingRequests.isNotEmpty()) {
            onPermissionRequest(waitingRequests.removeAt(0))
        }
    }
}
