package v6

// Library API under the renamed name the app's files use (b_2 is an R8-merged holder): lifecycle
// ViewModel creation extras, and kotlin collections.

object b_2 {
    /** The creation extras of [owner] (its default extras when it has them). */
    @JvmStatic fun v(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else androidx.lifecycle.viewmodel.CreationExtras.Empty
    /** A new empty mutable set. */
    @JvmStatic fun t(): MutableSet<String> = LinkedHashSet()
    /** The set as a list. */
    @JvmStatic fun p(items: Collection<String>): List<String> = items.toList()
}
