/*
 * Builds a modifier that carries a remembered long state starting at 0, a remembered interaction
 * source and a remembered handler, and chains the result after the incoming modifier.
 * ComposedClickable is handed to composed as the factory, so invoke runs inside composition and
 * each remembered value sits in its own replaceable group.
 */
package ui.modifier

import androidx.compose.foundation.d_2
import androidx.compose.foundation.f_2

import com.google.android.gms.internal.measurement.v1_2

import composeruntime.Composer
import composeruntime.Composers
import composeruntime.MutableLongState

import indication.Indication

import interaction.MutableInteractionSource

import kotlin.jvm.functions.Function3

import modifiers.EmptyModifier
import modifiers.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.composed

/** A click that [onClick] takes at most once per [intervalMs] (the modifier ComposedClickable builds). */
fun Modifier.debounceClickable(intervalMs: Long = 500L, onClick: () -> Unit): Modifier =
    @Suppress("UNCHECKED_CAST")
    composed(factory = ComposedClickable(intervalMs, onClick, true) as @Composable Modifier.() -> Modifier)

@OptIn(InternalComposeApi::class)
class ComposedClickable(
    val color: Long,
    val onClick: () -> Unit,
    val enabled: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") i: Int,
    ): Modifier {
        // Every startReplaceableGroup here is closed by an endReplaceableGroup before returning;
        // an unbalanced pair would misalign the remembered slots.
        composer.startReplaceableGroup(2013345392)
        // remembered values: last press state, interaction source and click handler
        composer.startReplaceableGroup(-1624173727)
        var lastPressValue = composer.rememberedValue()
        val empty = Composers.empty
        // The first composition stores a fresh state; later recompositions get the same instance
        // back, so the stored long persists.
        if (lastPressValue == empty) {
            lastPressValue = MutableLongState(0L)
            composer.updateRememberedValue(lastPressValue)
        }
        val lastPress = lastPressValue as MutableLongState
        composer.endReplaceableGroup()
        val emptyModifier = EmptyModifier.instance
        composer.startReplaceableGroup(-1624170171)
        val rememberedSource = composer.rememberedValue()
        val interactionSource =
            (if (rememberedSource == empty) v1_2.w(composer) else rememberedSource) as MutableInteractionSource
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1624168047)
        // No indication is looked up when enabled is false; debounceClickable always passes true.
        val indication: Indication? = if (enabled) composer.consume(f_2.a) as Indication else null
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1624165867)
        // The handler is rebuilt when the first constructor value, which debounceClickable fills
        // with its interval, or the onClick instance changes; it reuses lastPress, so the stored
        // long survives the rebuild.
        val changed = composer.changed(color) or composer.changedInstance(onClick)
        var handler = composer.rememberedValue()
        if (changed || handler == empty) {
            handler = ClickHandler(color, onClick, lastPress)
            composer.updateRememberedValue(handler)
        }
        val pointerInput = handler as Function0<*>
        composer.endReplaceableGroup()
        val result = modifier.then(
            d_2.a(
                emptyModifier,
                interactionSource,
                indication,
                false,
                null,
                pointerInput,
                28,
            ),
        )
        composer.endReplaceableGroup()
        return result
    }
}
