package app.router

import app.AppServices
import app.di.ConstantProvider
import app.di.DispatchingFlow
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first
import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlin.Pair

/**
 * context must be an Activity, because bind casts it.
 */
class NavControllerBinder(private val scope: NavHostController, private val context: Context) {
    suspend fun bind() {
        // Waits until the graph is set and the back stack's first entry comes (DispatchingFlow 3 drops nulls).
        DispatchingFlow(scope.currentBackStackEntryFlow, 3).first()
        AppServices.logger.debug(
            "WBRouter",
            null,
            ConstantProvider(3)
        )
        // The weak references keep the stored router state from holding the scope or the activity
        // alive.
        RouterState.state.value =
            Pair(
                WeakReference(scope),
                WeakReference(context as Activity)
            )
    }
}
