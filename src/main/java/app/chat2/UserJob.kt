/*
 * Wraps a ScopeJob so that it answers to JobKey in a coroutine context, while Event behavior still
 * goes to the parent. Every child attached through it is wrapped in a UserChildJob tagged with the
 * current user id, then registered on the parent, which keeps ownership of all children.
 */
package app.chat2

import app.auth.flow.DispatchFunction
import app.notify.DisposableHandle
import app.notify.Event
import app.notify.Job
import app.notify.JobKey
import app.notify.ScopeJob
import app.util6.CommonHelpers
import kotlin.coroutines.CoroutineContext

class UserJob(
  private val parent: ScopeJob,
  private val userIdProvider: DispatchFunction,
) : Event by parent, UserScopedJob {
  private val logger = CommonHelpers.createLazy(this, "Chat:UserJob")

  /**
   * Reporting JobKey lets this wrapper stand in for the parent when a context is searched by that
   * key.
   */
  override val key: CoroutineContext.Key<*>
    get() = JobKey

  // Context lookups resolve against this job, not the wrapped one.
  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
    super<Event>.get(key)

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    super<Event>.minusKey(key)

  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
    super<Event>.fold(initial, operation)

  override fun attachChild(child: Job): DisposableHandle {
    // The provider is called on every attach, so each child carries the id current at that moment;
    // a non-String result throws here.
    val childHandle = UserChildJob(userIdProvider() as String, child)
    return parent.attachChild(childHandle)
  }

  override fun toString() =
    "UserJob(userId=" + ((userIdProvider.target as InitialUiState).userId.value as String) + ")"
}
