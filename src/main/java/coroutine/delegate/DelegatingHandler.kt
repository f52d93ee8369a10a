/*
 * Forwards await to the NoSiteState in the inherited holder; the !! throws if it is empty.
 */
package coroutine.delegate

import app.LazyHolder

class DelegatingHandler : LazyHolder<NoSiteState>(), NoSiteState
{
    override suspend fun await() = holder.value!!.await()
}
