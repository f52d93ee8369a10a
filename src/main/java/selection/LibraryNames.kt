@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_SUPER_INTERFACE")

package selection

// These are the Compose foundation library's text selection API under the names the app's files use.

typealias Selection = androidx.compose.foundation.text.selection.Selection
typealias AnchorInfo = androidx.compose.foundation.text.selection.Selection.AnchorInfo

/** SelectionAdjustment's word-boundary function (internal BoundaryFunction). */
typealias BoundaryFunction = androidx.compose.foundation.text.selection.BoundaryFunction

/** The line of [offset] in [info]'s text, computed when first read (updateSelectionBoundary's currentRawLine). */
class CurrentLineProvider(val info: androidx.compose.foundation.text.selection.SelectableInfo, val offset: Int) : () -> Int {
    override fun invoke(): Int = info.textLayoutResult.getLineForOffset(offset)
}

/**
 * The anchor snapped to the word at [offset] (updateSelectionBoundary's anchorSnappedToWordBoundary):
 * the word's start for a handle at the selection's start, its end otherwise.
 */
class AnchorProvider(val info: androidx.compose.foundation.text.selection.SelectableInfo, val offset: Int, val otherOffset: Int,
                     val layout: androidx.compose.foundation.text.selection.SelectionLayout, val currentLine: Lazy<*>) : () -> AnchorInfo {
    override fun invoke(): AnchorInfo {
        val word = info.textLayoutResult.getWordBoundary(offset)
        val atStart = layout.isStartHandle xor (layout.crossStatus == androidx.compose.foundation.text.selection.CrossStatus.CROSSED)
        return info.anchorForOffset(if (atStart) word.start else word.end)
    }
}

// kotlinx's select (SelectInstance, SelectClause; internal) under the names app/dispatch/DispatchTask.java uses.

/** A select statement. */
interface Selector

/** A select statement that a clause's result completes (SelectInstance.trySelect). */
abstract class SelectorImpl : Selector {
    abstract fun complete(clause: Clause, result: Any?)
}

/** One clause of a select statement. */
interface Clause
