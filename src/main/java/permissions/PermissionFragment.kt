package permissions

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The headless fragment that asks the system for [permissions] for a React Native page and hands
 * the answers (permission to granted) to [resultCallback]; added, it asks at once, and [request]
 * asks again.
 */
class PermissionFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var resultCallback: ((Any?, Any?) -> Unit)? = null
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultCallback?.invoke(permissions, it) }

    private var asked = false

    override fun onStart() {
        super.onStart()
        if (!asked) {
            asked = true
            request()
        }
    }

    fun request() = launcher.launch(permissions)
}
