package nh

/** The React Native permission fragment as its result callback reads it: [Y] the request it answers, null when none is pending. */
open class a_2 : androidx.fragment.app.Fragment() {
    @JvmField var Y: PermissionRequest? = null
}

/** A pending request: [Y] gets (activity, answers), [Z] the activity that asked, [j0] the fragment manager holding the fragment. */
class PermissionRequest(@JvmField val Y: Function2<*, *, *>, @JvmField val Z: androidx.fragment.app.FragmentActivity?, @JvmField val j0: androidx.fragment.app.FragmentManager)
