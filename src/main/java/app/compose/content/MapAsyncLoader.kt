/*
 * Suspends until the map view provides its map. It then builds a composition around a
 * ComposeViewHolder and sets its content to ComposableLambda branch 0 with the screen state and
 * onMapReady. Afterwards it waits on Cancellation.await. If anything is thrown, including the
 * coroutine's cancellation, the composition is disposed before the error propagates. The map must
 * arrive before the view holder can exist, so the order of these steps is fixed.
 */
package app.compose.content

import java.util.ArrayList

import app.coroutines.Cancellation
import app.coroutines.Scope
import app.lambdas.ComposableBlock
import app.map.MapInstance
import app.map.MapViewHost
import app.map.delegate.MapDelegate
import app.runtime.CompositionSession
import app.runtime.NodeComposition
import app.ui.compose.Preconditions
import kotlin.coroutines.suspendCoroutine

/**
 * stateHolder becomes branch 0's state and onMapReady its content, and uiState is handed to the
 * view holder.
 */
class MapAsyncLoader(
  @JvmField val mapView: MapViewHost,
  @JvmField val uiState: ChatMessageViewModel,
  @JvmField val compositionSession: CompositionSession,
  @JvmField val stateHolder: ScreenState,
  @JvmField val onMapReady: Function2<*, *, *>?
) : suspend (Scope) -> Unit {
  override suspend fun invoke(scope: Scope) {
    // Waits until the map view hands out its map
    val map = suspendCoroutine<MapInstance> { continuation ->
      val listener = MapCallback(continuation)
      // This check runs synchronously inside suspendCoroutine on the calling thread, so invoke
      // must be called from the main thread.
      Preconditions.checkMainThread("getMapAsync() must be called on the main thread")
      val registry = mapView.delegateHolder
      // If a delegate exists, the map is requested immediately. Otherwise the listener is queued
      // in pendingCallbacks. In both cases the listener wraps this continuation.
      val delegate = registry.delegate as MapDelegate?
      if (delegate != null) {
        delegate.requestMap(listener)
      } else {
        (registry.pendingCallbacks as ArrayList<Any?>).add(listener)
      }
    }
    val view = ComposeViewHolder(map, mapView, uiState)
    val composition = NodeComposition(compositionSession, view)
    try {
      // The content key and the true flag are passed unchanged to ComposableBlock.
      composition.setContent(ComposableBlock(ComposableLambda(0, stateHolder, onMapReady), true, 704030801))
      // Keeps the composition alive until the coroutine is cancelled
      Cancellation.await()
    } catch (e: Throwable) {
      // The composition is disposed only on this path, including cancellation, and the error is
      // then rethrown so callers still see it.
      composition.dispose()
      throw e
    }
  }
}
