/*
 * Returns a view's parent View, or null, and the tag it holds under one fixed key.
 */
package savedstate

typealias ComposeOwner = androidx.savedstate.SavedStateRegistryOwner

object OwnerLookups {
    @JvmField val PARENT: (android.view.View) -> android.view.View? = { it.parent as? android.view.View }
    @JvmField val OWNER_TAG: (android.view.View) -> Any? = { it.getTag(2131362524) }
}
