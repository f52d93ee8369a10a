@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sb

// The app's bottom sheet parts (ComposeUtils.BottomSheet / ModalSheet / ModalBottomSheet in
// app/ui/helpers) under the renamed names the hub uses: where the sheet sits, its settings, and the
// lambdas it remembers.

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.helpers.ComposeUtils
import kotlinx.coroutines.CoroutineScope

/** Where the sheet sits and slides from: the top, the start, the end or the bottom of the screen. */
enum class a_2 { Top, Start, End, Bottom }

/** Offset of a sheet sliding in from before the start: minus the full size. */
class c_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int = -fullSize
}

/** The sheet's settings: [b] a scrim tap dismisses, [c] where it sits, [e] the slide's duration, [d] the scrim colour. */
class i_2(
    @JvmField val b: Boolean = true,
    @JvmField val c: a_2 = a_2.Bottom,
    @JvmField val d: Long = 0x99000000L,
    @JvmField val e: Int = 300,
) {
    /** The settings with their defaults, as the lowered `$default` constructor (mask bits 0, 1: dismissOnScrimClick, position...). */
    constructor(mask: Int, dismissOnScrimClick: Boolean, unused: Boolean) : this(if (mask and 1 != 0) true else dismissOnScrimClick)
}

/** The scrim's gestures: taps are taken here, so nothing under the scrim gets them. */
fun d_2(kind: Int, unused: Any?): suspend PointerInputScope.() -> Unit = { detectTapGestures { } }

/** The visible effect: the sheet shows and hides as the caller's [visible] says. */
fun e_2(visible: Boolean, visibleState: MutableState<Any?>, showState: MutableState<Any?>, unused: Any?): suspend CoroutineScope.() -> Unit = {
    visibleState.value = visible
    showState.value = visible
}

/**
 * The scrim effect: the scrim colour animates to the settings' colour while shown; once a shown sheet
 * is hidden (the back key, a scrim tap), [onDismiss] runs at once, so its host closes it as a close
 * button does, and the scrim fades out.
 */
fun f_2(
    config: i_2,
    scrim: androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>,
    onDismiss: Function0<Unit>,
    showState: MutableState<Any?>,
    unused: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (showState.value == true) {
        scrim.animateTo(androidx.compose.ui.graphics.Color(config.d), androidx.compose.animation.core.tween(config.e))
    } else if (scrim.value != androidx.compose.ui.graphics.Color.Transparent) {
        onDismiss()
        scrim.animateTo(androidx.compose.ui.graphics.Color.Transparent, androidx.compose.animation.core.tween(config.e))
    }
}

/** Restart of ComposeUtils.BottomSheet with its captured arguments. */
class b_2(
    private val visible: Boolean, private val position: a_2, private val scrimColor: Long, private val durationMillis: Int,
    private val dismissOnScrimClick: Boolean, private val onDismiss: Function0<Unit>, private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeUtils.BottomSheet(visible, position, scrimColor, durationMillis, dismissOnScrimClick, onDismiss, content, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}
