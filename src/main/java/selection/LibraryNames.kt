@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

// These are the Compose foundation library's text selection API under the names the app's files use.

typealias Selection = androidx.compose.foundation.text.selection.Selection
typealias AnchorInfo = androidx.compose.foundation.text.selection.Selection.AnchorInfo

// kotlinx's select (SelectInstance, SelectClause; internal) under the names app/dispatch/DispatchTask.java uses.

/** A select statement. */
interface Selector

/** A select statement that a clause's result completes (SelectInstance.trySelect). */
abstract class SelectorImpl : Selector {
    abstract fun complete(clause: Clause, result: Any?)
}

/** One clause of a select statement. */
interface Clause
