@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package background

// AppScreens.kt's restart lambda for PostBackground and its click wrapper (kind: which one).
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class BackgroundRestarter(val modifier: Modifier, val drawable: Int?, val changed: Int, val kind: Int, val flag: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.PostBackground(modifier, drawable, composer, updateChangedFlags(changed or 1))
}

/** A click that runs [action] (kind 7: the error page's action button). */
class ClickCallbacks(val kind: Int, val action: Function0<*>?) : Function0<Unit> {
    override fun invoke() { action?.invoke() }
}
