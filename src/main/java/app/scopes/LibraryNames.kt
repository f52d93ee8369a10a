/*
 * Gives kotlinx CoroutineScope the name CloseableScope and adds no members.
 */
package app.scopes

typealias CloseableScope = kotlinx.coroutines.CoroutineScope
