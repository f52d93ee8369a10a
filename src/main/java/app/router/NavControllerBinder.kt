package app.router

import app.AppServices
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
        // Waits until the graph is set and the back stack holds its first entry.
        scope.currentBackStack.first { it.isNotEmpty() }
        AppServices.logger.debug(
            "WBRouter",
            null
        ) { "***** navController is OK " }
        // The weak references keep the stored router state from holding the scope or the activity
        // alive.
        RouterState.state.value =
            Pair(
                WeakReference(scope),
                WeakReference(context as Activity)
            )
    }
}
