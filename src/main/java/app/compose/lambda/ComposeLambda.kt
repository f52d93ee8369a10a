/*
 * Implements one three-argument function object whose behaviour is picked by kind, with first and
 * second holding captured values and p1 to p3 the call arguments. Kind 0 applies a resolved
 * typeface span to a text range. The other kinds run inside a ComposerHolder, remembering objects
 * in composer slots and recreating them only when an input changes or the slot is still empty.
 * They build an indication modifier, refill and render an item list, push drag deltas into a
 * channel, attach an actor to a view model, build a press-handling pointer input element, or drive
 * an animated offset modifier.
 */
package app.compose.lambda

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import android.graphics.Typeface
import android.text.Spannable
import app.compose.TalkListViewModel
import app.chat.util2.CommonUtils
import app.notify.CoroutineBuilders
import app.lambdas.Animatable2
import app.lambdas.DispatchLambda
import app.lambdas.ScopeLambda
import app.core.PromiseRequestListener
import builder.StateBuilder
import cache.ResultNode
import channels.ActorRef
import com.google.android.gms.internal.measurement.v1_2
import defaults.ColorDefaults
import defaults.PointerInputLambda
import font.FontFamilyResolver
import font.ResolvedTypeface
import font.WeightSpec
import geometry.Offset
import gestures.PointerOffset
import gestures.TransitionCollector
import gestures.TransitionController
import indication.IndicationModifier
import indication.IndicationProvider
import input.PressHandler
import items.ItemCollector
import items.ItemsHost
import kotlin.jvm.internal.Lambda
import kotlin.coroutines.EmptyCoroutineContext
import list.ItemScope
import pointer.ChatMessageViewModel
import pointer.TimedHandle
import runtime.ComposeContext
import runtime.ComposeEmptyValues
import runtime.ComposerHolder
import runtime.Effects
import runtime.StateCell
import runtime.StateFactory
import runtime.StateMarker
import runtime.StateValue
import spans.TypefaceSpan
import textlayout.FontHolder
import textlayout.FontResolver
import ui.UiModifier
import velocity.DragState
import velocity.DragUtils

/**
 * kind selects the branch in invoke, and each branch casts first and second to different types, so
 * an instance only works when built with the pair its kind expects; otherwise the casts throw
 * ClassCastException.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val model = p1 as TalkListViewModel
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val profile = model.profile
                val style = model.style
                // Null style, weight and fontStyle fall back to WeightSpec.DEFAULT, 0 and 1, so
                // the resolver never receives null for them; a model with only weight 700 set
                // resolves with DEFAULT, 700 and 1.
                val textStyle = style ?: WeightSpec.DEFAULT
                val weight = model.weight
                val fontWeight = weight?.value ?: 0
                val fontStyle = model.fontStyle
                val fontStyleValue = fontStyle?.value ?: 1
                val fontHolder = second as FontHolder
                val resolver = fontHolder.fontResolver as FontResolver
                val result = (resolver.familyResolver as FontFamilyResolver)
                    .resolve(profile, textStyle, fontWeight, fontStyleValue)
                // A ResolvedTypeface is used directly; any other result is wrapped in a ResultNode
                // linked to the resolver's previous lastResult and stored back, so successive
                // unresolved results form a chain with the newest first, and the typeface is read
                // from the new node.
                val typeface: Typeface = if (result !is ResolvedTypeface) {
                    val previous = resolver.lastResult
                    val composite = ResultNode(result, previous)
                    resolver.lastResult = composite
                    composite.value as Typeface
                } else {
                    result.value as Typeface
                }
                val span = TypefaceSpan(typeface, 0)
                (first as Spannable).setSpan(span, start, end, 33)
                return Unit
            }
            1 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerHolder
                (p3 as Number).toInt()
                // Each startGroup in invoke is matched by endGroup(false) before the branch
                // returns, so the slots read in between belong to this group, and rememberedValue
                // calls must happen in the same order on every call.
                composer.startGroup(-353972293)
                val indication = first as IndicationProvider
                val indicationSource = second as PromiseRequestListener
                val instance = indication.instance(indicationSource, composer)
                // The modifier is rebuilt only when the indication instance differs from the last
                // composition or the slot is still empty; otherwise the same remembered
                // IndicationModifier object is returned.
                val changed = composer.changed(instance)
                var remembered = composer.rememberedValue()
                if (changed || remembered == ComposeEmptyValues.EMPTY) {
                    remembered = IndicationModifier(instance)
                    composer.updateRememberedValue(remembered)
                }
                val node = remembered as IndicationModifier
                composer.endGroup(false)
                return node
            }
            2 -> {
                val holder = p1 as ItemScope
                val composer = p2 as ComposerHolder
                // The body is skipped only when bit 0x10 of p3 is set, bit 0x01 is clear and the
                // composer reports it may skip: p3 of 16 masks to 16 and can skip, while 17 masks
                // to 17 and 0 to 0, so both recompose.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    var remembered = composer.rememberedValue()
                    if (remembered == ComposeEmptyValues.EMPTY) {
                        remembered = ItemCollector()
                        composer.updateRememberedValue(remembered)
                    }
                    val collector = remembered as ItemCollector
                    // The collector survives across compositions, so it is emptied before
                    // stateBuilder refills it; without the clear, items from earlier passes would
                    // be rendered again beside the new ones.
                    collector.items.clear()
                    val stateBuilder = first as StateBuilder
                    stateBuilder.invoke(collector)
                    collector.render(second as ItemsHost, composer, 0)
                }
                return Unit
            }
            3 -> {
                val change = p1 as TimedHandle
                val dragChange = p2 as TimedHandle
                val offset = (p3 as Offset).packedValue
                val controller = first as TransitionController
                // canDrag decides for each pointer change whether it counts as a drag; when it
                // returns false the event is dropped and nothing is recorded or sent.
                val test = controller.canDrag
                val result = test.invoke(change)
                val isDrag = result as Boolean
                if (isDrag) {
                    val started = controller.isCollecting
                    if (!started) {
                        // The channel is created only when none exists, so a controller keeps
                        // reusing the same channel across collection runs.
                        if (controller.channel == null) {
                            controller.channel = CommonUtils.createChannel(Int.MAX_VALUE, 6, null)
                        }
                        // isCollecting is set before the launch so that later drag events see it
                        // and do not start a second TransitionCollector.
                        controller.isCollecting = true
                        CoroutineBuilders.launch(controller.coroutineScope(), null, null, TransitionCollector(controller, null), 3)
                    }
                    val dragState = second as DragState
                    DragUtils.addChange(dragState, change)
                    // The value sent is dragChange.position minus the offset passed as p3, wrapped
                    // in a PointerOffset; whether offer accepted it is not checked.
                    val delta = Offset.minus(dragChange.position, offset)
                    val channel2 = controller.channel
                    if (channel2 != null) {
                        channel2.offer(PointerOffset(delta))
                    }
                    return Unit
                } else {
                    return Unit
                }
            }
            4 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerHolder
                (p3 as Number).toInt()
                composer.startGroup(374375707)
                var remembered = composer.rememberedValue()
                if (remembered == ComposeEmptyValues.EMPTY) {
                    remembered = ChatMessageViewModel()
                    composer.updateRememberedValue(remembered)
                }
                val viewModel = remembered as ChatMessageViewModel
                // The handler is overwritten on every call, so the view model, though created only
                // once, always holds the latest first function.
                viewModel.handler = first as Function1<Any?, Any?>
                val tempBegin = viewModel.actor
                // The old actor's owner is cleared before the new actor is attached, so a replaced
                // actor no longer points at this view model; a null second detaches the current
                // actor and attaches none.
                if (tempBegin != null) {
                    tempBegin.owner = null
                }
                val beginAction = second as ActorRef?
                viewModel.actor = beginAction
                if (beginAction != null) {
                    beginAction.owner = viewModel
                }
                composer.endGroup(false)
                return viewModel
            }
            5 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerHolder
                (p3 as Number).toInt()
                composer.startGroup(-102778667)
                val remembered = composer.rememberedValue()
                val empty = ComposeEmptyValues.EMPTY
                // With an empty slot, the scope holder comes from v1_2.p applied to a scope built
                // for EmptyCoroutineContext; otherwise the remembered value is used, and either
                // way it must be a ComposeContext.
                val scopeHolder = if (remembered == empty) {
                    v1_2.p(
                        Effects.scopeFor(EmptyCoroutineContext, composer),
                        composer
                    )
                } else {
                    remembered
                }
                val scope = (scopeHolder as ComposeContext).scope
                var mutableState = composer.rememberedValue()
                if (mutableState == empty) {
                    // pressState starts as null under the default policy, is created once, and is
                    // the same cell shared by the dispose action and the PressHandler.
                    mutableState = StateFactory.mutableState(
                        null,
                        StateMarker.DEFAULT_POLICY
                    )
                    composer.updateRememberedValue(mutableState)
                }
                val pressState = mutableState as StateCell
                // first is wrapped by updatedState, and this holder, not the bare function, is
                // what PressHandler receives and what the change check compares.
                val updatedHandler = StateFactory.updatedState(first as Function1<Any?, Any?>, composer)
                val listener = second as PromiseRequestListener
                val change = composer.changed(listener)
                var disposeAction = composer.rememberedValue()
                // The DispatchLambda over pressState and the listener is rebuilt only when the
                // listener changes, and is passed to disposableEffect with that listener as its
                // key.
                if (change || disposeAction == empty) {
                    val lambdaAction = DispatchLambda(25,
                        pressState, listener)
                    disposeAction = lambdaAction
                    composer.updateRememberedValue(disposeAction)
                }
                Effects.disposableEffect(listener, disposeAction as Function1<Any?, Any?>, composer)
                // The non-short-circuit or runs all three changed checks on every composition,
                // keeping their number fixed; a change in any of scope, listener or updatedHandler
                // rebuilds the PressHandler.
                val inputChanged = composer.changedInstance(scope) or composer.changed(listener) or composer.changed(updatedHandler)
                var function = composer.rememberedValue()
                if (inputChanged || function == empty) {
                    val callableTask = PressHandler(
                        scope,
                        pressState,
                        second as PromiseRequestListener,
                        updatedHandler,
                        null
                    )
                    composer.updateRememberedValue(callableTask)
                    function = callableTask
                }
                val pointerInputEvent = function as Function2<Any?, Any?, Any?>
                // The returned element is keyed on the listener and uses the remembered
                // PressHandler as its pointer input block.
                val suspenPointerInputElement = SuspendPointerInputElement(
                    listener,
                    null,
                    pointerInputEvent,
                    6
                )
                composer.endGroup(false)
                return suspenPointerInputElement
            }
            else -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerHolder
                (p3 as Number).toInt()
                composer.startGroup(759876635)
                var mutableState = composer.rememberedValue()
                val empty = ComposeEmptyValues.EMPTY
                if (mutableState == empty) {
                    // The derived state over first is created only while the slot is empty, so
                    // later calls carrying a different first keep the original derivation.
                    mutableState = StateFactory.derivedState(
                        first as Function0<Any?>
                    )
                    composer.updateRememberedValue(mutableState)
                }
                val targetState = mutableState as StateValue
                var elapsedTime = composer.rememberedValue()
                if (elapsedTime == empty) {
                    // The animatable starts at the target's offset read once when its slot is
                    // empty; afterwards target and animatable are linked only through the
                    // PointerInputLambda that receives both.
                    val initial = (targetState.value as Offset).packedValue
                    val totalDragOffset = Offset(initial)
                    val totalChange = Animatable2(
                        totalDragOffset,
                        ColorDefaults.converter,
                        Offset(ColorDefaults.threshold),
                        8
                    )
                    elapsedTime = totalChange
                    composer.updateRememberedValue(totalChange)
                }
                val animatable = elapsedTime as Animatable2
                val key = Unit
                val timeTaskWrapper = composer.changedInstance(animatable)
                var elapsedTime2 = composer.rememberedValue()
                if (timeTaskWrapper || elapsedTime2 == empty) {
                    val pointerInputLambda = PointerInputLambda(
                        targetState, animatable, null
                    )
                    elapsedTime2 = pointerInputLambda
                    composer.updateRememberedValue(elapsedTime2)
                }
                val timerView = elapsedTime2 as Function2<Any?, Any?, Any?>
                // The key is the constant Unit, so it never differs between compositions; the
                // block is the remembered PointerInputLambda, rebuilt only when the animatable
                // instance changes.
                Effects.launchedEffect(
                    composer,
                    key,
                    timerView
                )
                val valueState = animatable.valueState
                val stateChanged = composer.changed(valueState)
                var scopeAction = composer.rememberedValue()
                if (stateChanged || scopeAction == empty) {
                    // ScopeLambda over valueState is rebuilt when valueState changes, then passed
                    // to second, whose UiModifier result is what this branch returns.
                    scopeAction = ScopeLambda(2, valueState)
                    composer.updateRememberedValue(scopeAction)
                }
                val scopeLambda2 = scopeAction as Function0<Any?>
                val animatedVisibilityScope = (second as Function1<Any?, Any?>).invoke(scopeLambda2) as UiModifier
                composer.endGroup(false)
                return animatedVisibilityScope
            }
        }
    }
}
