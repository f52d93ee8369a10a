/*
 * Request context built from a ResponseDecoder parent and a NetworkBuilder. Config, session, body
 * headers and header attributes are copied out of the builder once at construction, so later
 * reassignment of the builder's fields does not reach this object. The coroutine context is
 * instead read from the parent on every call.
 */
package app.network2;

import app.http.call.ResponseDecoder;

import kotlin.coroutines.CoroutineContext;

import net.Headers;
import net.NetworkSession;
import net.ResponseFormat;

import attributes.NetworkHeaders;

public final class NetworkClient implements NetworkContext {
    public final ResponseDecoder parent;
    public final ResponseFormat config;
    public final NetworkSession session;
    public final Headers body;
    public final NetworkHeaders scope;

    public NetworkClient(ResponseDecoder parent, NetworkBuilder networkBuilder) {
        this.parent = parent;
        this.config = networkBuilder.config;
        this.session = networkBuilder.session;
        this.body = networkBuilder.body;
        this.scope = networkBuilder.scope;
    }

    @Override // app.network2.NetworkContext
    public final NetworkSession getSession() {
        return this.session;
    }

    @Override // app.network2.NetworkContext
    public final CoroutineContext getCoroutineContext() {
        // This is delegated rather than stored, so it reflects whatever context the parent returns
        // at the time of the call.
        return this.parent.getCoroutineContext();
    }

    @Override // app.network2.NetworkContext
    public final ResponseFormat getConfig() {
        return this.config;
    }

    @Override // app.network2.NetworkContext
    public final NetworkHeaders getHeaders() {
        return this.scope;
    }

    @Override // net.RequestScope
    public final Headers getBody() {
        return this.body;
    }
}
