/*
 * Builds a new CallFactory from a fresh ClientBuilder on each invocation.
 */
package app.jobs

import app.http.CallFactory
import app.http.ClientBuilder

val ProviderFactory = { CallFactory(ClientBuilder()) }
