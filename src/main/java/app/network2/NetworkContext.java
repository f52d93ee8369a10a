/*
 * Combines RequestScope and CoroutineScope and adds getters for headers, response format config
 * and network session.
 */
package app.network2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import net.NetworkSession;
import net.RequestScope;
import net.ResponseFormat;

import attributes.NetworkHeaders;

public interface NetworkContext extends RequestScope, CoroutineScope {
    NetworkHeaders getHeaders();

    @Override
    CoroutineContext getCoroutineContext();

    ResponseFormat getConfig();

    NetworkSession getSession();

}
