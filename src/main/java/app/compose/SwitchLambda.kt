/*
 * Implements one two-argument function whose behaviour is chosen by the integer kind fixed at
 * construction. Each branch casts the single captured object to the type it needs. invoke switches
 * on kind, casts both arguments and either returns a result or forwards work to the captured
 * object. The class's own fields are read-only, so any shared state lives in the captured objects.
 * Any kind outside 0 to 22 runs the final composable-content branch, and an argument of the wrong
 * type for the chosen kind fails at its cast.
 */
package app.compose

import android.graphics.RectF
import androidx.fragment.app.m_2
import animation.EnterExitState
import animation.TransitionHolder
import area.RectMatcher
import bindings.FlagBinding
import channels.SignalChannel
import com.google.android.gms.internal.measurement.v1_2
import connection.RequestBuilder
import coroutines.CancellableWaiter
import coroutines.Launcher
import dispatch.Dispatcher
import events.ListTask
import geometry.Offset
import gestures.PagerScope
import gestures.ScrollByBlock
import gestures.ScrollNode
import graphics.Canvas
import graphics.LayerScope
import graphics.RectConverter
import headers.HeaderSets
import http.HeaderDefaults
import http.HeadersHolder
import input.PointerChange
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import layer.GraphicsLayer
import linear.Arrangements
import linear.ColumnPolicies
import linear.ColumnScopeImpl
import lists.ListFactory
import lists.ListOps
import listutil.SingleLists
import modifier.Alignment2D
import modifier.Alignments
import modifier.ComposedModifier
import modifier.EmptyModifier
import modifier.HorizontalAlignment
import modifier.Materializer
import modifier.Modifier
import modifier.ModifierElement
import modifier.VerticalAlignment
import node.NodeCallbacks
import node.NodeCoordinator
import node.NodeSetters
import node.Owners
import node.SnapshotObserver
import offsets.IntOffsets
import paging.PagerState
import params.ParametersBuilder
import platform.ComposeContent
import platform.ComposeView
import pointer.DragHandler
import runtime.Composer
import runtime.MutableState
import runtime.MutationPolicy
import runtime.Recomposer
import runtime.RecomposerState
import runtime.RuntimeErrors
import runtime.RuntimeFunctions
import runtime.State
import saveable.SaveScope
import savers.SaverImpl
import snapshot.Snapshot
import snapshot.SnapshotState
import snapshot.StateObjectImpl
import snapshot.StateObserver
import toggles.FlagGroup
import transform.TransformBlock
import transform.TransformNode
import unit.IntOffset
import unit.IntSize
import ui.unit.LayoutDirection
import wrappers.ScatterSetWrapper

/**
 * captured is the single value each branch works on, and kind selects the branch. Both are set
 * once, so an instance always behaves the same way; the secondary constructor fixes kind at 4.
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Arity is two to match Function2, and the return value is Unit for callback branches, or a
     * Boolean, a copied list, a state or an offset for the others.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val first = p0 as RectF
                val second = p1 as RectF
                val r1 = RectConverter.toRect(first)
                val r2 = RectConverter.toRect(second)
                val outer = captured as RectMatcher
                val i = outer.kind
                // RectMatcher kind 2 asks for any overlap; every other kind asks whether the
                // centre of the first rectangle falls inside the second.
                if (i == 2) {
                    return r1.overlaps(r2)
                } else {
                    val center = r1.center()
                    // The test is half-open: left and top are inclusive, right and bottom
                    // exclusive. With r2 from x 0 to 10, a centre at x 10 does not match, while
                    // one at x 0 does.
                    return Offset.x(center) >= r2.left && Offset.x(center) < r2.right && Offset.y(center) >= r2.top && Offset.y(center) < r2.bottom
                }
            }
            1 -> {
                val composer = p0 as Composer
                val changed = (p1 as Number).toInt()
                // When the changed flags' low two bits equal 2 and the composer reports it can
                // skip, the whole group is skipped and the content below is not re-run.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val boxModifier = EmptyModifier.INSTANCE
                    // The column is measured with top arrangement and start alignment, and it uses
                    // an empty modifier.
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val modifier = Materializer.materializeModifier(composer, boxModifier)
                    val constructor = NodeSetters.constructor
                    // Node creation happens only while inserting; on recomposition the existing
                    // node is reused, and the setters below push only changed values.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.update(composer, localMap, NodeSetters.setLocalMap)
                    val updater = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, updater)
                    }
                    RuntimeFunctions.update(composer, modifier, NodeSetters.setModifier)
                    (captured as ComposableLambda).invoke(ColumnScopeImpl.INSTANCE, composer, 6)
                    composer.endNode(true)
                }
                return Unit
            }
            2 -> {
                val changed = p0 as Set<*>
                val snapshot = p1 as Snapshot
                val outer = captured as Recomposer
                var waiter: Any? = null
                // Invalidations are recorded under stateLock, and only while the recomposer state
                // compares at or above Idle.
                synchronized(outer.stateLock) {
                    if ((outer.state.value as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                        val invalidations = outer.invalidations
                        // A ScatterSetWrapper is walked through its backing arrays directly, while
                        // any other Set uses its iterator; both paths apply the same filter.
                        if (changed is ScatterSetWrapper) {
                            val slots = changed.set
                            val elements = slots.elements
                            val metadata = slots.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                // Walk the occupied slots of the hash table, eight control bytes per group
                                var idx = 0
                                while (true) {
                                    var mask = metadata[idx]
                                    if ((mask.inv().shl(7) and mask and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // Every group but the last yields 8 slots; for idx equal
                                        // to lastIndex the expression gives 8 - 1 = 7, and the
                                        // walk then stops.
                                        val bitCount8 = 8 - ((idx - lastIndex).inv().ushr(31))
                                        var j = 0
                                        while (j < bitCount8) {
                                            if ((mask and 0xFFL) < 128L) {
                                                val element = elements[(idx shl 3) + j]
                                                // Non-state objects are always added, while
                                                // StateObjectImpl instances are added only if
                                                // isReadIn(1) holds.
                                                if (element !is StateObjectImpl || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            mask = mask shr 8
                                            j++
                                        }
                                        if (bitCount8 != 8) {
                                            break
                                        }
                                    }
                                    if (idx == lastIndex) break
                                    idx++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // The waiter is taken while the lock is held.
                        waiter = outer.nextWaiter()
                    }
                }
                // The waiter is resumed after the synchronized block has been left, so its
                // continuation does not run while stateLock is held.
                if (waiter != null) {
                    (waiter as CancellableWaiter).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            3 -> {
                val changed = p0 as Set<*>
                val snapshot = p1 as Snapshot
                // This branch sends the whole changed set to the captured channel at most once, as
                // soon as one element qualifies, and then returns.
                if (changed is ScatterSetWrapper) {
                    val slots = changed.set
                    val elements = slots.elements
                    val metadata = slots.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var idx = 0
                        while (true) {
                            var mask = metadata[idx]
                            if ((mask.inv().shl(7) and mask and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val bitCount8 = 8 - ((idx - lastIndex).inv().ushr(31))
                                var j = 0
                                while (j < bitCount8) {
                                    if ((mask and 0xFFL) < 128L) {
                                        val element = elements[(idx shl 3) + j]
                                        // Here the read test uses isReadIn(4); a set whose state
                                        // objects all fail it is never sent.
                                        if (element !is StateObjectImpl || element.isReadIn(4)) {
                                            (captured as SignalChannel).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    mask = mask shr 8
                                    j++
                                }
                                if (bitCount8 != 8) {
                                    break
                                }
                            }
                            if (idx == lastIndex) break
                            idx++
                        }
                    }
                    return Unit
                }
                // An empty set returns without sending anything.
                if (changed.isEmpty()) {
                    return Unit
                }
                for (element in changed) {
                    if (element is StateObjectImpl && !element.isReadIn(4)) {
                        continue
                    }
                    (captured as SignalChannel).trySend(changed)
                    return Unit
                }
                return Unit
            }
            4 -> {
                val scope = p0 as SaveScope
                val outer = captured as Function2<Any?, Any?, Any?>
                // The captured function produces the list to save, and each non-null item is
                // checked against the scope's registry, when one is present.
                val list = outer.invoke(scope, p1) as List<*>
                val size = list.size
                var idx = 0
                while (idx < size) {
                    val item = list[idx]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException(
                                "item can't be saved"
                            )
                        }
                    }
                    idx++
                }
                // The list is copied into a new ArrayList, and an empty result is saved as null
                // rather than as an empty list.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            5 -> {
                val scope = p0 as SaveScope
                val state: State = p1 as MutableState
                // Only SnapshotState can be saved here, because the saved form is rebuilt from its
                // policy.
                if (state !is SnapshotState) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                // The inner value is saved with the captured SaverImpl's save function.
                val savedValue = ((captured as SaverImpl).save as Function2<Any?, Any?, Any?>).invoke(scope, value)
                return if (savedValue != null) {
                    val policy = state.policy() as MutationPolicy<Any?>
                    // The saved value is wrapped in a new mutable state that keeps the original
                    // mutation policy, and a null saved value yields null.
                    RuntimeFunctions.mutableStateOf(savedValue, policy)
                } else {
                    null
                }
            }
            6 -> {
                val changed = p0 as Set<*>
                val snapshot = p1 as Snapshot
                // The loop merges this change set into observer.pendingChanges with
                // compare-and-set, retrying until the update succeeds.
                while (true) {
                    val observer = captured as StateObserver
                    val ref = observer.pendingChanges
                    val prevValue = ref.get()
                    // The pending value grows as null, then a single Set, then a List of sets. For
                    // example, two notifications in a row give a list of two sets, and a third one
                    // appends to that list.
                    val newValue: Collection<*> = when (prevValue) {
                        null -> changed
                        is Set<*> -> ListFactory.of(arrayOf(prevValue, changed)) as Collection<*>
                        is List<*> -> ListOps.plus(prevValue as Collection<*>, SingleLists.of(changed) as Iterable<*>)
                        else -> {
                            RuntimeErrors.fail("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    do {
                        // On success the observer is drained, and a DeferredCall is handed to
                        // onChangedExecutor only when drainChanges returns true.
                        if (ref.compareAndSet(prevValue, newValue)) {
                            if (StateObserver.drainChanges(observer)) {
                                val task = DeferredCall(observer, 17)
                                (observer.onChangedExecutor as Function1<Any?, Any?>).invoke(task)
                            }
                            return Unit
                        }
                    } while (ref.get() === prevValue)
                }
            }
            7 -> {
                val acc = p0 as Modifier
                // This is one fold step over modifier elements, with acc holding the chain built
                // so far.
                var element: Modifier = p1 as ModifierElement
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as Composer
                    // A ComposedModifier's factory is run with an empty modifier and the captured
                    // composer, and its result is materialized before it is appended.
                    val factoryResult = factory.invoke(EmptyModifier.INSTANCE, composer, 0) as Modifier
                    element = Materializer.materialize(composer, factoryResult)
                }
                return acc.then(element)
            }
            8 -> {
                val name = p0 as String
                val index = p1 as Int?
                Dispatcher.run(ListTask(9, index, captured as List<*>))
                return Unit
            }
            9 -> {
                val enabled = p1 as Boolean
                for (binding in (captured as FlagGroup).bindings as Set<FlagBinding>) {
                    // The stored flag is set to the requested enabled value for every binding.
                    val newValue = enabled
                    // p0 is used as the key in each binding's store.
                    binding.store.put(p0, newValue)
                }
                return Unit
            }
            10 -> {
                val key = p0 as String
                val values = p1 as List<*>
                val reserved = HeaderDefaults.reservedHeaders
                // Content-Length and Content-Type are skipped entirely, and every other key is
                // forwarded to the captured SwitchLambda.
                if ("Content-Length" != key && "Content-Type" != key) {
                    val repeated = HeaderSets.repeatedHeaders.contains(key)
                    val target = captured as SwitchLambda
                    // Keys listed in repeatedHeaders are forwarded once per value; any other key
                    // gets a single comma-joined value, so the values a and b become "a,b".
                    if (repeated) {
                        for (value in values as List<String>) {
                            target.invoke(key, value)
                        }
                    } else {
                        target.invoke(key, ListOps.joinToString(values, ",", null, null, null, 62))
                    }
                }
                return Unit
            }
            11 -> {
                val key = p0 as String
                val value = p1 as String
                val reserved = HeaderDefaults.reservedHeaders
                // Content-Length is dropped here as well, so it never reaches addHeader even when
                // this branch is called directly.
                if (key != "Content-Length") {
                    (captured as RequestBuilder).addHeader(key, value)
                }
                return Unit
            }
            12 -> {
                val current = p0 as EnterExitState
                val target = p1 as EnterExitState
                // The result is true only when both current and target are PostExit and the
                // holder's transition state is not yet done.
                return current == EnterExitState.PostExit && target == EnterExitState.PostExit &&
                       !(captured as TransitionHolder).state.done
            }
            13 -> {
                val first = (p0 as Number).toFloat()
                val second = (p1 as Number).toFloat()
                val self = captured as ScrollNode
                // The scroll runs in a coroutine launched on the node's scope, so true is returned
                // at once, before the scroll finishes.
                Launcher.launch(self.coroutineScope(), null, null, ScrollByBlock(self, first, second, null), 3)
                return true
            }
            14 -> {
                val amount = (p0 as Number).toFloat()
                val offset = (p1 as Offset).packedValue
                val self = captured as TransformNode
                // The transform is likewise launched asynchronously with the amount and packed
                // offset, and this branch returns without waiting.
                Launcher.launch(self.coroutineScope(), null, null, TransformBlock(self, amount, offset, null), 3)
                return Unit
            }
            15 -> {
                val size = (p0 as IntSize).packedValue
                val direction = p1 as LayoutDirection
                // The low 32 bits of the packed size, which hold the height in IntSize's layout,
                // are aligned from a content size of 0, and x stays 0. For a 100 by 40 size,
                // align(0, 40) gives the y value.
                val packed = IntOffsets.pack(0, (captured as VerticalAlignment).align(0, (size and 0xFFFFFFFFL).toInt()))
                return IntOffset(packed)
            }
            16 -> {
                val size = (p0 as IntSize).packedValue
                val direction = p1 as LayoutDirection
                // Content of size 0 is aligned within the full available size, using the layout
                // direction.
                val aligned = (captured as Alignment2D).align(0L, size, direction)
                return IntOffset(aligned)
            }
            17 -> {
                val size = (p0 as IntSize).packedValue
                val direction = p1 as LayoutDirection
                // The high 32 bits of the packed size, which hold the width, are aligned
                // horizontally with the layout direction, and y stays 0.
                val packed = IntOffsets.pack((captured as HorizontalAlignment).align(0, (size shr 32).toInt(), direction), 0)
                return IntOffset(packed)
            }
            18 -> {
                val key = p0 as String
                val values = p1 as List<*>
                (captured as HeadersHolder).headers.appendAll(key, values)
                return Unit
            }
            19 -> {
                val name = p0 as String
                val values = p1 as List<*>
                (captured as ParametersBuilder).appendAll(name, values)
                return Unit
            }
            20 -> {
                val scope = p0 as PagerScope
                val requested = (p1 as Number).toInt()
                val pager = captured as PagerState
                // The requested page goes through pageIndex before being stored in targetPage, and
                // the scope argument is not used.
                val page = pager.pageIndex(requested)
                pager.targetPage.setIntValue(page)
                return Unit
            }
            21 -> {
                val change = p0 as PointerChange
                val offset = (p1 as Offset).packedValue
                (captured as DragHandler).onDrag(offset)
                return Unit
            }
            22 -> {
                val mainAction = captured as NodeCoordinator
                val canvas = p0 as Canvas
                val layer = p1 as GraphicsLayer
                // Layer drawing runs only for a placed layout node; otherwise layerDrawingSkipped
                // records that the draw was skipped.
                if (mainAction.layoutNode.isPlaced()) {
                    val snapshotObserver: SnapshotObserver = (Owners.requireOwner(mainAction.layoutNode) as ComposeView).getSnapshotObserver()
                    val updateAction: LayerScope = NodeCoordinator.sharedLayerScope
                    val topLevelConstraint = m_2(mainAction, canvas, layer, 10)
                    // Reads made while drawing are observed under onCommitAffectingLayer with the
                    // coordinator as scope.
                    snapshotObserver.observeReads(mainAction, NodeCallbacks.onCommitAffectingLayer, topLevelConstraint)
                    mainAction.layerDrawingSkipped = false
                } else {
                    mainAction.layerDrawingSkipped = true
                }
                return Unit
            }
            else -> {
                val composer = p0 as Composer
                val changed = (p1 as Number).toInt()
                // This uses the same skip rule as the column branch, after which the captured
                // content is composed directly.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ComposeContent).content(0, composer)
                }
                return Unit
            }
        }
    }

    /**
     * A bare function becomes the captured value with kind 4, so invoke runs the list-saving
     * branch with that function as the list producer.
     */
    constructor(function: Function2<*, *, *>) : this(function, 4)
}
