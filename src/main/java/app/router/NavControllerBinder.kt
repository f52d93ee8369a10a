package app.router

import Pk.d0_2
import app.AppServices
import app.di.ConstantProvider
import app.di.DispatchingFlow
import e4.G_2
import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlin.Pair

/**
 * context must be an Activity, because bind casts it.
 */
class NavControllerBinder(private val scope: G_2, private val context: Context) {
    suspend fun bind() {
        d0_2.k(DispatchingFlow(scope.D, 3))
        AppServices.logger.log(
            "WBRouter",
            null,
            ConstantProvider(3)
        )
        // The weak references keep the stored router state from holding the scope or the activity
        // alive.
        RouterState.state.m(
            null,
            Pair(
                WeakReference(scope),
                WeakReference(context as Activity)
            )
        )
    }
}
