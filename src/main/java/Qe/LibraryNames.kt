/*
 * Restarts one of two composables with the arguments of its first call. Each constructor packs its
 * arguments into an array and fixes a kind. On each restart, invoke casts the arguments back and
 * calls the matching composable again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Qe

// Restarts of the app's modal sheet and chat send button (ComposeUtils.ModalSheet, SendButton)
// under the renamed name the hub uses.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.helpers.ComposeUtils

/**
 * invoke ignores the Int it is given. Its flags come only from the changed value stored at
 * construction.
 */
class b_2 private constructor(private val kind: Int, private val args: Array<Any?>, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * kind must be 5 for these arguments to reach ModalSheet, because invoke sends any other kind
     * to SendButton.
     */
    constructor(visible: Boolean, onDismiss: Function0<Unit>, config: sb.i_2, content: androidx.compose.runtime.internal.ComposableLambda, changed: Int, kind: Int) :
        this(kind, arrayOf(visible, onDismiss, config, content), changed)
    constructor(onClick: Function0<Unit>, hasText: Boolean, onMessageSent: Function0<Unit>, modifier: androidx.compose.ui.Modifier?, changed: Int) :
        this(0, arrayOf(onClick, hasText, onMessageSent, modifier), changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting the low bit makes the restarted call recompose instead of skipping.
        // updateChangedFlags adjusts the stored per-parameter flags for reuse in a restart.
        val flags = updateChangedFlags(changed or 1)
        if (kind == 5) {
            ComposeUtils.ModalSheet(args[0] as Boolean, args[1] as Function0<Unit>, args[2] as sb.i_2, args[3] as androidx.compose.runtime.internal.ComposableLambda, composer, flags)
        } else {
            ComposeUtils.SendButton(args[0] as Function0<Unit>, args[1] as Boolean, args[2] as Function0<Unit>, args[3] as androidx.compose.ui.Modifier?, composer, flags)
        }
    }
}
