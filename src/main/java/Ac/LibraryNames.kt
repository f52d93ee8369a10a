@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Ac

// Restarts and references of the hub's lowered composables under the renamed names it uses (Ac is
// an R8-merged package).

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.helpers.ComposeUtils

/** Restart of ComposeUtils.ObserveResumeEffect. */
class g_2(private val keys: List<*>, private val event: androidx.lifecycle.Lifecycle.Event?, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.ObserveResumeEffect(keys, event, composer, updateChangedFlags(changed or 1))
}

/** Restarts of ComposeUtils.SelectorIconButton (kind 29) and WebContent (kind 9). */
class i_2(private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        if (kind == 9) {
            ComposeUtils.WebContent(a as String, b as androidx.compose.ui.Modifier, c as app.web.WebPageState?, composer, flags)
        } else {
            ComposeUtils.SelectorIconButton(a as Function0<Unit>, b as androidx.compose.ui.graphics.vector.ImageVector, c as androidx.compose.ui.Modifier, composer, flags)
        }
    }
}

/** The first commit's function reference hub ok/feature/lambda/TalkFunctionRef (kind 5: the web page's retry). */
typealias j = ok.feature.lambda.TalkFunctionRef
