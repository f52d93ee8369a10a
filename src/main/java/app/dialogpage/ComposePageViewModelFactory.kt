/*
 * Builds a ComposePageViewModel bound to the stored back-stack entry. Any other requested class
 * throws IllegalArgumentException.
 */
package app.dialogpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ComposePageViewModelFactory(
    private val backStackEntry: NavBackStackEntry
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ComposePageViewModel::class.java)) {
            // The cast holds because the check above ensures T is ComposePageViewModel or a
            // supertype of it.
            @Suppress("UNCHECKED_CAST")
            return ComposePageViewModel(backStackEntry) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
