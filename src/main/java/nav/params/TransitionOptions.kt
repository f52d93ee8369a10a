package nav.params

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform

/**
 * 页面转场参数
 */
class TransitionOptions(
    val mode: WriteMode = WriteMode.PUSH,
    val enterAnim: EnterTransition? = null,
    val exitAnim: ExitTransition? = null,
) {
    /**
     * popAnim is not a constructor parameter, so it is always null.
     */
    val popAnim: SizeTransform? = null
}
