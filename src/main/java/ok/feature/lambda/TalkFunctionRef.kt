/*
 * Dispatches a zero-argument function reference to one of eighteen numbered bodies or a fallback,
 * chosen by caseIndex, and each body casts the bound receiver to the type it needs. Most cases
 * forward to a view-model or state holder and return Unit. Cases 2, 3 and 4 return a Boolean about
 * the current thread, case 16 returns an object or null, and the fallback returns w() of its
 * receiver. Case 6 runs three passes over collections held by its receiver, in a fixed order. The
 * first pass hands nodes to targetNodes.d. The second queries targetNodes.a and hands nodes to
 * changedTargets.d. The third walks targetNodes and queries changedTargets.a, and only then is e()
 * called on the target collections.
 */
package ok.feature.lambda

import android.os.Build
import android.os.Looper
import android.view.View
import app.chat3.ChatViewModel
import app.mine.net.MineViewModel
import app.more.category.CategoryListViewModel
import app.web.WebPageState
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineBodyModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Every constructor argument except caseIndex goes straight to FunctionReferenceImpl, so receiver
 * below is the boundReceiver given here. If the receiver's type does not match the cast in the
 * selected case, invoke fails with ClassCastException. caseIndex is fixed at construction, and any
 * value outside 0 to 17, negatives included, reaches the else branch.
 */
class TalkFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Cases without a return of their own reach the final return Unit, so callers get a real value
     * only from cases 2, 3, 4, 16 and the else branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Cases 0 and 1 call init and refresh on the same list view-model.
            0 -> {
                (receiver as TalkListViewModel).init()
            }
            1 -> {
                (receiver as TalkListViewModel).refresh()
            }
            2 -> {
                // True only when the current thread's name contains this fixed text, so the result
                // depends on how that pool names its threads; case 3 is the same test with a
                // different name.
                return Thread.currentThread().name.contains("Firebase Background Thread #")
            }
            3 -> {
                return Thread.currentThread().name.contains("Firebase Blocking Thread #")
            }
            4 -> {
                // True on any thread other than the main looper's thread, false on the main thread
                // itself.
                return !Looper.getMainLooper().isCurrentThread
            }
            5 -> {
                val page = receiver as WebPageState
                // The error is cleared and loading is set before loadUrl, so observers never see
                // the old error alongside the new load; a null url loads the empty string instead
                // of throwing.
                page.errorState.value = null
                page.isLoading.value = true
                page.webView.value.loadUrl(page.url ?: "")
            }
            6 -> {
                // Flushes the pending focus properties, event and target nodes.
                val manager = receiver as a1.e_2
                // All three passes in this case read the same layout. metadata holds one 64-bit
                // word per group of eight slots, one byte per slot, and elements holds the entries
                // at index group * 8 + slot.
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // lastIndex is size - 2, so metadata of size 1 or less makes it negative and skips
                // the pass; with size 3, groups 0 and 1 are visited.
                val propertiesLastIndex = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = propertiesMetadata[group]
                        // The masked value equals the constant only when every byte has its high
                        // bit set and its low bit clear. No occupied byte (below 128) meets that,
                        // so groups with no occupied slot are skipped whole.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // This gives 8 for every group before the last and 7 for the last one.
                            // Before the last, group - lastIndex is negative, so its inverse has a
                            // clear sign bit and ushr 31 yields 0; at the last group the inverse
                            // is -1 and ushr 31 yields 1.
                            val slotCount = 8 - ((group - propertiesLastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks an occupied slot; for example, group
                                // 2, slot 3 reads elements[19].
                                if ((word and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as V0.n_2
                                    val selfNode = propertiesNode.X_2
                                    // Only entries whose X_2 has s0 set are walked; others are
                                    // passed over but are still covered by the e() call after the
                                    // pass.
                                    if (selfNode.s0) {
                                        var node: V0.n_2? = selfNode
                                        var stack: L0.d_2<V0.n_2>? = null
                                        // Walks X_2 itself. An a1.u_2 is handed to targetNodes.d,
                                        // while a u1.o_2 with bit 0x400 in Z has its u0 chain
                                        // scanned through l0.
                                        while (node != null) {
                                            if (node is a1.u_2) {
                                                targetNodes.d(node)
                                            } else if ((node.Z and 0x400) != 0 && node is u1.o_2) {
                                                var delegate: V0.n_2? = node.u0
                                                var delegateCount = 0
                                                while (delegate != null) {
                                                    if ((delegate.Z and 0x400) != 0) {
                                                        // If exactly one delegate carries bit 0x400, the
                                                        // walk moves straight to it. From the second match
                                                        // on, the first match and every later one are pushed
                                                        // onto stack, which is created lazily with room for
                                                        // 16, and node is nulled so it is not pushed twice.
                                                        if (++delegateCount == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.l0
                                                }
                                                // continue re-enters the loop on the single delegate
                                                // without touching the stack. With zero or several
                                                // matches, the next node comes from u1.n_2.b(stack),
                                                // and the walk ends once that yields null.
                                                if (delegateCount == 1) {
                                                    continue
                                                }
                                            }
                                            node = u1.n_2.b(stack)
                                        }
                                        // Visiting below X_2 requires s0 to be set, else it
                                        // throws. The queue is seeded with l0 when present, and
                                        // otherwise through u1.n_2.a with the node.
                                        val attachedNode = propertiesNode.X_2
                                        if (!attachedNode.s0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val queue = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                        val firstChild = attachedNode.l0
                                        if (firstChild == null) {
                                            u1.n_2.a(queue, attachedNode)
                                        } else {
                                            queue.b(firstChild)
                                        }
                                        while (queue.m()) {
                                            // Each round takes the element at index Z - 1, so
                                            // entries are consumed last in, first out.
                                            val popped = queue.o(queue.Z - 1) as V0.n_2
                                            // When j0 lacks bit 0x400, nothing at this entry is
                                            // walked; u1.n_2.a is called with it instead and the
                                            // next entry is taken.
                                            if ((popped.j0 and 0x400) == 0) {
                                                u1.n_2.a(queue, popped)
                                                continue
                                            }
                                            var child: V0.n_2? = popped
                                            while (child != null) {
                                                // Along the l0 chain, only the first node whose Z
                                                // has bit 0x400 is walked, using the same delegate
                                                // rules as above, and break ends the chain there;
                                                // nodes without the bit are stepped over.
                                                if ((child.Z and 0x400) != 0) {
                                                    var childStack: L0.d_2<V0.n_2>? = null
                                                    while (child != null) {
                                                        if (child is a1.u_2) {
                                                            targetNodes.d(child)
                                                        } else if ((child.Z and 0x400) != 0 && child is u1.o_2) {
                                                            var delegate: V0.n_2? = child.u0
                                                            var delegateCount = 0
                                                            while (delegate != null) {
                                                                if ((delegate.Z and 0x400) != 0) {
                                                                    if (++delegateCount == 1) {
                                                                        child = delegate
                                                                    } else {
                                                                        if (childStack == null) {
                                                                            childStack = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            childStack.b(child)
                                                                            child = null
                                                                        }
                                                                        childStack.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.l0
                                                            }
                                                            if (delegateCount == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = u1.n_2.b(childStack)
                                                    }
                                                    break
                                                }
                                                child = child.l0
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's byte into the low eight bits for the test
                                // above.
                                word = word shr 8
                            }
                            // A count below 8 only occurs on the last group, so the pass stops
                            // after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastIndex) {
                            break
                        }
                        group++
                    }
                }
                // e() runs only after the whole pass, so entries do not change mid-iteration. This
                // pass must come before the next one, because the next one asks targetNodes.a
                // about the targets gathered here.
                propertiesNodes.e()
                // The second pass uses the same group layout and node walk over eventNodes, but it
                // records the targets it meets instead of handing them to targetNodes.d.
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastIndex = eventMetadata.size - 2
                val changedTargets = manager.f
                if (eventLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as a1.c_2
                                    val eventModifierNode = eventNode as V0.n_2
                                    val selfNode = eventModifierNode.X_2
                                    val attached = selfNode.s0
                                    val inactive = a1.FocusStateImpl.Inactive
                                    // A detached event node gets f0(Inactive) directly and is not
                                    // walked.
                                    if (!attached) {
                                        eventNode.f0(inactive)
                                    } else {
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var target: a1.u_2? = null
                                        var node: V0.n_2? = selfNode
                                        var stack: L0.d_2<V0.n_2>? = null
                                        while (node != null) {
                                            if (node is a1.u_2) {
                                                val focusTarget: a1.u_2 = node
                                                // Meeting a second a1.u_2 sets hasMultipleTargets,
                                                // and target always holds the last one met.
                                                if (target != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // A target for which targetNodes.a is true is passed
                                                // to changedTargets.d and cancels the f0 update
                                                // below, leaving that target to the third pass.
                                                if (targetNodes.a(focusTarget)) {
                                                    changedTargets.d(focusTarget)
                                                    requiresUpdate = false
                                                }
                                                target = focusTarget
                                            } else if ((node.Z and 0x400) != 0 && node is u1.o_2) {
                                                var delegate: V0.n_2? = node.u0
                                                var delegateCount = 0
                                                while (delegate != null) {
                                                    if ((delegate.Z and 0x400) != 0) {
                                                        if (++delegateCount == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.l0
                                                }
                                                if (delegateCount == 1) {
                                                    continue
                                                }
                                            }
                                            node = u1.n_2.b(stack)
                                        }
                                        val attachedNode = eventModifierNode.X_2
                                        if (!attachedNode.s0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val queue = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                        val firstChild = attachedNode.l0
                                        if (firstChild == null) {
                                            u1.n_2.a(queue, attachedNode)
                                        } else {
                                            queue.b(firstChild)
                                        }
                                        while (queue.m()) {
                                            val popped = queue.o(queue.Z - 1) as V0.n_2
                                            // Same last-in, first-out visit and
                                            // first-match-per-chain rule as in the first pass.
                                            if ((popped.j0 and 0x400) == 0) {
                                                u1.n_2.a(queue, popped)
                                            } else {
                                                var child: V0.n_2? = popped
                                                while (child != null) {
                                                    if ((child.Z and 0x400) != 0) {
                                                        var childStack: L0.d_2<V0.n_2>? = null
                                                        while (child != null) {
                                                            if (child is a1.u_2) {
                                                                val focusTarget: a1.u_2 = child
                                                                if (target != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.a(focusTarget)) {
                                                                    changedTargets.d(focusTarget)
                                                                    requiresUpdate = false
                                                                }
                                                                target = focusTarget
                                                            } else if ((child.Z and 0x400) != 0 && child is u1.o_2) {
                                                                var delegate: V0.n_2? = child.u0
                                                                var delegateCount = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.Z and 0x400) != 0) {
                                                                        if (++delegateCount == 1) {
                                                                            child = delegate
                                                                        } else {
                                                                            if (childStack == null) {
                                                                                childStack = L0.d_2(arrayOfNulls<V0.n_2>(16))
                                                                            }
                                                                            if (child != null) {
                                                                                childStack.b(child)
                                                                                child = null
                                                                            }
                                                                            childStack.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.l0
                                                                }
                                                                if (delegateCount == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            child = u1.n_2.b(childStack)
                                                        }
                                                        break
                                                    }
                                                    child = child.l0
                                                }
                                            }
                                        }
                                        // Picks the state passed to f0. Several targets give
                                        // a1.d_2.f(eventNode), one target gives its v0(), and none
                                        // gives Inactive; for example, a single target not
                                        // reported by targetNodes.a yields f0(target.v0()).
                                        if (requiresUpdate) {
                                            eventNode.f0(
                                                if (hasMultipleTargets) a1.d_2.f(eventNode)
                                                else if (target != null) target.v0()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastIndex) {
                            break
                        }
                        group++
                    }
                }
                eventNodes.e()
                // The third pass visits targetNodes, handling only entries with s0 set. a1.d_2.n
                // runs when y0() changed what v0() returns, or when changedTargets.a is true for
                // the target from the second pass.
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastIndex = targetMetadata.size - 2
                if (targetLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val focusTarget = targetElements[(group shl 3) + slot] as a1.u_2
                                    if (focusTarget.s0) {
                                        // The state is read before y0(); reading it after would
                                        // compare y0's result with itself and hide every change.
                                        val previousState = focusTarget.v0()
                                        focusTarget.y0()
                                        if (previousState != focusTarget.v0() || changedTargets.a(focusTarget)) {
                                            a1.d_2.n(focusTarget)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Both target collections get e() only after the third pass, because that pass
                // still reads changedTargets.
                targetNodes.e()
                changedTargets.e()
                // manager.b runs once, after all three passes.
                manager.b.invoke()
                // Each b() that returns false leads to a t2.u0_2.T call naming that collection.
                // The three checks are independent, so up to three calls can occur.
                if (!propertiesNodes.b()) {
                    t2.u0_2.T("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.b()) {
                    t2.u0_2.T("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.b()) {
                    t2.u0_2.T("Unprocessed FocusTarget nodes")
                }
            }
            7 -> {
                val inner = receiver as androidx.compose.ui.focus.b_2
                // Identity comparison with the Inactive instance: only then is c invoked, and any
                // other state does nothing.
                if (inner.f.v0() === a1.FocusStateImpl.Inactive) {
                    inner.c.invoke()
                }
            }
            // Cases 8 and 9 run the same call on the same receiver type.
            8 -> {
                (receiver as c.K_2).e()
            }
            9 -> {
                (receiver as c.K_2).e()
            }
            10 -> {
                val it = receiver as ChatViewModel
                // loadingState is flipped before logging so that the check below reads the new
                // value; the list-show event is logged only when this call set it to true.
                val curr = it.loadingState.value
                it.loadingState.value = !curr

                // A missing loadingFlow value logs an empty talkId here and below.
                it.router.moreClickLog(it.args.loadingFlow.value?.talkId ?: "")

                if (it.loadingState.value) {
                    val params = it.args.loadingFlow.value
                    it.router.moreListShowLog(
                        talkId = params?.talkId ?: "",
                        isPostOwner = it.args.flagsState.value.isPostOwner,
                        isMuted = it.args.flagsState.value.isMuted,
                        isBanned = it.args.flagsState.value.isBanned
                    )
                }
            }
            // Sets loadingState to false whatever its current value.
            11 -> {
                (receiver as ChatViewModel).loadingState.value = false
            }
            12 -> {
                val mineViewModel = receiver as MineViewModel
                mineViewModel.openEditProfile()
                // The popup-click event is logged after navigation starts, with no arguments.
                mineViewModel.analytics.popupClick()
            }
            13 -> {
                val mineViewModel = receiver as MineViewModel
                mineViewModel.openMyPosts()
            }
            14 -> {
                val mineViewModel = receiver as MineViewModel
                mineViewModel.openPublishUi()
                // The cast throws ClassCastException unless bodyState currently holds a
                // MineBodyModel; a null postCount is logged as the string "0".
                val postCount = (mineViewModel.bodyState.value as MineBodyModel).postCount ?: "0"
                mineViewModel.analytics.publishClick(
                    postCount = postCount,
                )
            }
            15 -> {
                (receiver as CategoryListViewModel).showLoading()
            }
            16 -> {
                val view = receiver as View
                // On API 30 and up, y1.g_2.a(view, 1) runs first. Below 29 the result is null.
                // From 29, the result is a y1.d_2 built from the view and the value of y1.f_2.a,
                // or null when that value is null.
                if (Build.VERSION.SDK_INT >= 30) {
                    y1.g_2.a(view, 1)
                }
                if (Build.VERSION.SDK_INT < 29) {
                    return null
                } else {
                    val captureSession = y1.f_2.a(view)
                    return if (captureSession != null) y1.d_2(captureSession, view) else null
                }
            }
            17 -> {
                val host = receiver as v1.s_2
                // clearFocus is called when either isFocused or hasFocus() is true; otherwise
                // nothing changes.
                val hasFocus = host.isFocused || host.hasFocus()
                if (hasFocus) {
                    host.clearFocus()
                }
            }
            else -> {
                // Any caseIndex not matched above lands here, casts the receiver to v1.s_2 and
                // returns its w().
                return (receiver as v1.s_2).w()
            }
        }
        return Unit
    }
}
