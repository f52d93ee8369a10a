@file:Suppress("UNCHECKED_CAST")

package app.dispatch2

// Library members under the names app/dispatch2/DispatchTask.kt uses (WorkManager, Media3, androidx core).

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

private fun ConstraintTrackingWorker.field(name: String): Any? =
    ConstraintTrackingWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** WorkManager's ConstraintTrackingWorker keeps these private: its lock, whether constraints are unmet, and its result future. */
val ConstraintTrackingWorker.l0: Any get() = field("lock")!!
val ConstraintTrackingWorker.m0: Boolean get() = field("areConstraintsUnmet") as Boolean
val ConstraintTrackingWorker.n0: SettableFuture<Any?> get() = field("future") as SettableFuture<Any?>

/** A callback waiting in a callback registry (DispatchTask kind 18); nothing in the tree says more. */
interface PendingCallback

/** Media3 Timeline.getPeriodByUid. */
fun androidx.media3.common.Timeline.getPeriod(uid: Any, period: androidx.media3.common.Timeline.Period): androidx.media3.common.Timeline.Period =
    getPeriodByUid(uid, period)

/** Media3 Timeline.Period.positionInWindowUs. */
val androidx.media3.common.Timeline.Period.windowOffsetUs: Long get() = positionInWindowUs

/** Media3 PlayerMessage.markAsProcessed. */
fun androidx.media3.exoplayer.PlayerMessage.markProcessed(isDelivered: Boolean) = markAsProcessed(isDelivered)

/** androidx core ResourcesCompat.FontCallback.onFontRetrieved. */
fun androidx.core.content.res.ResourcesCompat.FontCallback.onFontLoaded(typeface: android.graphics.Typeface) = onFontRetrieved(typeface)

/** ComponentActivity's own accessor for its private addObserverForBackInvoker (androidx.activity). */
fun addObserverForBackInvoker(host: androidx.activity.ComponentActivity, dispatcher: androidx.activity.OnBackPressedDispatcher) {
    androidx.activity.ComponentActivity::class.java
        .getMethod("access\$addObserverForBackInvoker", androidx.activity.ComponentActivity::class.java, androidx.activity.OnBackPressedDispatcher::class.java)
        .invoke(null, host, dispatcher)
}

/** The Facebook SDK's AccessTokenManager.Companion under the name DispatchTask kind 2 uses. */
val fbauth.AuthTokenManager.Companion.provider: fbauth.AuthTokenManager.Companion get() = this

/** AccessTokenManager.setCurrentAccessToken; nothing here stores tokens, so [save] has no effect. */
@Suppress("UNUSED_PARAMETER")
fun fbauth.AuthTokenManager.setCurrentToken(token: fbauth.AuthToken?, save: Boolean) {
    currentToken = token
}

/** Compose MutableState's value setter. */
internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

/** The Facebook SDK's current access token (AccessToken.getCurrentAccessToken), kept with the window-insets helper's statics. */
fun app.ui.util.ViewHelpers.Companion.currentAccessToken(): fbauth.AuthToken? = getCurrentAccessToken()

/** WindowInsetsControllerCompat.setAppearanceLightStatusBars: ViewHelpers' setTranslucentStatus. */
fun app.ui.util.ViewHelpers.applyAppearance(light: Boolean) = setTranslucentStatus(light)
