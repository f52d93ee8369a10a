/*
 * Runs one of many unrelated zero-argument actions, picked by the integer tag and applied to the
 * captured target, which each branch casts to the type it needs. Branches range from building
 * objects (a loader, a database helper, an inflated view, a byte snapshot, certificate lists) to
 * updating state (zoom reset, paging, selection, locals notification) and searching the modifier
 * node tree for a target node. Each tag from 0 to 28 has its own branch that returns, and any
 * other tag falls through to invalidating the target's layout state. A tag paired with a target of
 * the wrong type fails with a ClassCastException at the cast.
 */
package animation

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.lazy.layout.a_2

import async.Launch

import buffer.Buffer

import com.ok.intl.WubaMainActivity

import database.DatabaseRef
import database.HelperConfig
import database.OpenHelper

import encoding.Bytes

import feed.FeedItem

import gesture.ActionNode
import gesture.InputNode
import gesture.OptionalActionNode

import graphics.Drawing

import handshake.Connection

import home.ActivityRef

import input.FieldState
import input.TextNode

import java.io.File
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import labels.LabelHolder
import labels.LabelNode

import lazylist.SavedStateHolder

import loader.Loaders

import locals.LocalKey
import locals.LocalManager

import measure.NodeState
import measure.SubcomposeHolder

import modifier.Node

import node.DelegatingNode
import node.LayoutNode
import node.LocalConsumerNode
import node.NodeTraversal
import node.Nodes

import paging.PageCounter

import platform.PlatformLocals

import playback.PlaybackState

import runtime.KeyHolder

import saveable.Registry

import scaling.MetricsAdapter

import selection.SelectionHolder
import selection.SelectionState

import storage.Store

import surface.FieldOffset
import surface.SurfaceState

import swipe.ThresholdProvider

import traversal.TargetNode
import traversal.TargetRequests
import traversal.TargetSearch
import traversal.TraversalCallback

import units.Metrics
import units.PackedSize
import units.SizeSource

import vector.MutableVector
import vector.VectorList

import viewer.ImageState
import viewer.LoadMoreTask
import viewer.ViewerModel
import viewer.ViewerState

import zoom.ResetTask
import zoom.ZoomController
import zoom.ZoomFlag
import zoom.ZoomNode

/**
 * Zero-argument callback whose work is chosen by [tag] and applied to [target].
 */
class DispatchLambda(val target: Any?, val tag: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Wraps a plain function under tag 13, so invoking the result calls that function and expects
     * a list back.
     */
    constructor(fn: () -> Any?) : this(fn, 13)

    /**
     * Every branch of the when returns or throws, so execution only passes it when the tag matched
     * none of 0 through 28.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> return Loaders.create(target as Context)
            16 -> return (target as LabelNode).label()
            22 -> {
                val pass = (target as SubcomposeHolder).state()
                val root = pass.root
                val count = (root.children() as VectorList).vector.size
                // The child count recorded in the subcompose state is compared with the root's
                // real number of children; on a mismatch every tracked node is flagged for forced
                // recomposition and a remeasure is requested unless a layout is already pending.
                // Example: childCount 3 with 4 children triggers both steps, while equal counts do
                // nothing.
                if (pass.childCount != count) {
                    pass.nodes.forEach { (_, node) -> (node as NodeState).forceRecompose = true }
                    if (!root.layoutState.pending) LayoutNode.requestRemeasure(root, false, 7)
                }
                return Unit
            }
            5 -> {
                val state = target as ViewerState
                // Ready only when visible and either no playback state exists or it reports ready;
                // when not visible the result is always false.
                if (state.visible.value as Boolean) {
                    val anim = state.playback.value as PlaybackState?
                    return anim == null || anim.ready.value as Boolean
                }
                return false
            }
            26 -> return (target as SurfaceState).current()
            9 -> return (target as ZoomFlag).enabled.value as Boolean
            10 -> {
                val state = target as ZoomNode
                val progress = (state.state as ImageState).current()
                // Strictly greater than 1.0, so a factor of exactly 1.0 counts as not zoomed.
                return progress.zoom.factor > 1.0f
            }
            21 -> {
                val config = target as HelperConfig
                // Only a named database with the no-backup option gets an absolute path under the
                // no-backup files directory; a null name, or the option turned off, passes the
                // configured name through unchanged.
                val helper: SQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                    val path = File(config.context.noBackupFilesDir, config.name).absolutePath
                    OpenHelper(config.context, path, DatabaseRef(), config.callback, config.recoverable)
                } else {
                    OpenHelper(config.context, config.name, DatabaseRef(), config.callback, config.recoverable)
                }
                // Write-ahead logging is applied after construction, so both branches above get
                // the same setting before the helper is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
                return helper
            }
            4 -> {
                val modifier = target as InputNode
                val callback = TraversalCallback.INSTANCE
                var current: Node? = modifier.node
                // Holds extra delegates found while walking this node's delegate chain; it is
                // allocated only once a delegating node has a second delegate with the 0x400 kind
                // bit.
                var stack: MutableVector<Node?>? = null
                var found = false
                // Looks for a target node among this node and its delegates first, then among its children.
                while (true) {
                    // A null current means the node and its delegates held no target, so the
                    // search moves on to the descendants, which requires the node to be attached
                    // or it throws.
                    if (current == null) {
                        val self = modifier.node
                        if (!self.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Depth-first work list; branches are removed from the end, so the most
                        // recently added one is searched first.
                        val branches = MutableVector<Node?>(arrayOfNulls(16))
                        val child = self.child
                        // With no direct child the node's children are gathered through
                        // NodeTraversal; otherwise only the single child is pushed.
                        if (child == null) {
                            NodeTraversal.addChildren(branches, self)
                        } else {
                            branches.add(child)
                        }
                        search@ while (branches.isNotEmpty()) {
                            val first = branches.removeAt(branches.size - 1) as Node
                            // A branch whose aggregate kind set lacks the bit holds no candidate
                            // anywhere in its chain, so only its children are queued.
                            if ((first.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildren(branches, first)
                                continue
                            }
                            var branch: Node? = first
                            while (branch != null) {
                                // The first node in the chain that carries the bit is explored
                                // with its delegates; the break after that inner loop stops
                                // walking further down this chain.
                                if ((branch.kindSet and 0x400) != 0) {
                                    var pending: MutableVector<Node?>? = null
                                    while (branch != null) {
                                        if (branch is TargetNode) {
                                            // The labeled break ends the whole descendant search
                                            // at the first target met, and that target's request
                                            // or search result becomes the return value.
                                            found = if (branch.properties().enabled) {
                                                TargetRequests.request(branch)
                                            } else {
                                                TargetSearch.search(branch, 7, callback)
                                            }
                                            break@search
                                        }
                                        if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                            var delegate: Node? = branch.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        branch = delegate
                                                    } else {
                                                        if (pending == null) pending = MutableVector(arrayOfNulls<Node>(16))
                                                        if (branch != null) {
                                                            pending.add(branch)
                                                            branch = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) continue
                                        }
                                        branch = NodeTraversal.pop(pending)
                                    }
                                    break
                                }
                                branch = branch.child
                            }
                        }
                        break
                    }
                    val node = current
                    if (node is TargetNode) {
                        // Enabled targets are requested directly and disabled ones pass the search
                        // on with the shared callback; either way the outcome is kept and the loop
                        // ends.
                        found = if (node.properties().enabled) {
                            TargetRequests.request(node)
                        } else {
                            TargetSearch.search(node, 7, callback)
                        }
                        break
                    }
                    if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                        var delegate: Node? = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                // A single matching delegate is followed in place without
                                // allocating; from the second one on, the held node and each later
                                // delegate go onto the stack, and current is cleared so the pop
                                // below supplies the next node.
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) stack = MutableVector(arrayOfNulls<Node>(16))
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With exactly one matching delegate the loop continues on it; with none
                        // or several, the next node comes from the stack instead.
                        if (count == 1) continue
                    }
                    // Once this pop yields null, the next pass switches to the descendant search.
                    current = NodeTraversal.pop(stack)
                }
                // Stays false when no target node was reached by either phase.
                return found
            }
            14 -> {
                val manager = target as KeyHolder
                val key = manager.key()
                return (manager.store as Store).get(key)
            }
            1 -> return (target as FeedItem).content
            // Runs the action and always reports true; tag 3 does the same with an optional action
            // and still reports true when that action is null.
            2 -> {
                (target as ActionNode).action.invoke()
                return true
            }
            27 -> return FieldOffset(target as FieldState, 0.0f)
            7 -> {
                val state = target as TextNode
                // Reads the metrics local as seen from this node and replaces the provider's
                // current threshold provider with one built from it on every run.
                val st = MetricsAdapter(Nodes.currentValueOf(state, PlatformLocals.METRICS) as Metrics)
                state.provider.current = ThresholdProvider(st)
                return Unit
            }
            24 -> return target as Drawing
            3 -> {
                (target as OptionalActionNode).optionalAction?.invoke()
                return true
            }
            6 -> {
                val scope = target as ViewerModel
                if (scope.paging.hasMore()) {
                    // A load-more task is launched in the viewer's scope only while paging reports
                    // more pages.
                    Launch.launch(scope.scope(), null, null, LoadMoreTask(scope, null), 3)
                }
                return Unit
            }
            8 -> {
                val state = target as PageCounter
                // The counter moves only when it equals this holder's index, so holders advance it
                // one step at a time in index order: counter 2 with index 2 gives 3, while index 1
                // leaves it at 2.
                if (state.index == state.counter.intValue) state.counter.intValue = state.counter.intValue + 1
                return Unit
            }
            25 -> {
                (target as SelectionHolder).state.setValue(SelectionState.DEFAULT)
                return Unit
            }
            23 -> {
                val owner = target as LocalManager
                // Resets the scheduled flag, then notifies consumers for the queued layout nodes
                // and afterwards for the queued single nodes, each paired by index with its key
                // and skipped when not attached.
                owner.scheduled = false
                // Shared across both lists, so a consumer reached from several entries is stored
                // once and gets a single onLocalsChanged call after all queues are processed.
                val visited = HashSet<LocalConsumerNode>()
                val layoutCount = owner.layoutNodes.size
                for (index in 0 until layoutCount) {
                    val head = (owner.layoutNodes.content[index] as LayoutNode).nodeChain.head
                    val key = owner.layoutNodeKeys.content[index] as LocalKey
                    if (head.isAttached) LocalManager.notifyConsumers(head, key, visited)
                }
                // The layout node and key queues are cleared together so their indices stay paired
                // for the next run.
                owner.layoutNodes.clear()
                owner.layoutNodeKeys.clear()
                val nodeCount = owner.nodes.size
                for (index in 0 until nodeCount) {
                    val node = owner.nodes.content[index] as LocalConsumerNode
                    val key = owner.nodeKeys.content[index] as LocalKey
                    if (node.isAttached) LocalManager.notifyConsumers(node, key, visited)
                }
                owner.nodes.clear()
                owner.nodeKeys.clear()
                visited.forEach { it.onLocalsChanged() }
                return Unit
            }
            15 -> return (target as LabelHolder).text
            17 -> {
                // The handshake must be present or the non-null assertion throws; every peer
                // certificate is cast to X509Certificate.
                val chain = (target as Connection).handshake!!
                return (chain.peerCertificates() as Iterable<*>).map { it as X509Certificate }
            }
            11 -> {
                val state = target as ZoomController
                Launch.launch(state.scope(), null, null, ResetTask(state, null), 3)
                return Unit
            }
            18 -> {
                (target as a_2).j?.let {
                    Nodes.invalidate(it)
                }
                return Unit
            }
            19 -> {
                // Creates a saved-state holder over the registry with an empty map of restored
                // values.
                return SavedStateHolder(target as Registry, emptyMap())
            }
            28 -> return PackedSize((target as SizeSource).packedValue())
            20 -> {
                // Inflating with a null root returns the new view hierarchy without attaching it
                // to any parent.
                return View.inflate((target as ActivityRef).activity as WubaMainActivity, 2131558561, null) as ViewGroup
            }
            12 -> {
                val bytes = target as ByteArray
                val source = Buffer()
                // On failure the buffer is closed before the error is rethrown; on success the
                // snapshot is returned.
                try {
                    Bytes.write(source, bytes)
                    return source.snapshot()
                } catch (e: Throwable) {
                    source.close()
                    throw e
                }
            }
            13 -> {
                // Only a peer verification failure is mapped to an empty list; any other exception
                // propagates to the caller.
                return try {
                    (target as () -> Any?).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }

        // Fallback for tags outside 0 to 28: the primary layout state is marked invalidated, and
        // the lookahead one too when it exists.
        val layoutState = (target as LayoutNode).layoutState
        layoutState.primary.invalidated = true
        layoutState.lookahead?.invalidated = true
        return Unit
    }
}
