package app.connect

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope

/** Keeps the main screen's Koin scope for as long as its ViewModelStoreOwner lives, then closes it. */
class NoSiteState : ViewModel() {
    var creationExtras: Scope? = null

    override fun onCleared() {
        creationExtras?.close()
    }
}
