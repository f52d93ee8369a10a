package i0

// Compose foundation gesture API under the renamed names the app's files use.

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object C1_2 {
    /** `detectTapGestures(onTap = …)` (app/map2/CollectLocationFlow): [onTap] gets each tap's offset. */
    @JvmStatic
    suspend fun d(scope: PointerInputScope, onTap: Function1<Any?, Any?>) = scope.detectTapGestures(onTap = { onTap(it) })
}
