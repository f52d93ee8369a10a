/*
 * Wraps a nullable map; BackDataObserver treats a null map as empty.
 */
package app.router

data class BackData(val data: HashMap<String, Any?>?)
