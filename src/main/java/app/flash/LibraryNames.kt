@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.flash
// Library API (Compose foundation text selection) under the names the app's files use.

typealias q0_2 = androidx.compose.foundation.text.selection.SelectionAdjustment

/** CameraX's UseCaseConfig (not served here): a use case's settings; nothing calls a member of it. */
interface d0_2

fun com.zenbevio.rn.BundleSource.getType() = type

fun com.zenbevio.rn.BundleSource.getModuleName() = moduleName

/** withContext for a hand-written suspend lambda (app/bundle2/BundleLoadLambda): runs it in [context]. */
suspend fun withContext(
    context: kotlin.coroutines.CoroutineContext,
    block: Function2<kotlinx.coroutines.CoroutineScope?, kotlin.coroutines.Continuation<Unit>, Any?>,
): Any? = kotlinx.coroutines.withContext(context) {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
}
