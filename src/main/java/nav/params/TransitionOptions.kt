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
    /** A pushed page with these enter and exit transitions, as the Mine tab's RN entries open theirs. */
    constructor(enterTransition: EnterTransition?, exitTransition: ExitTransition?) : this(WriteMode.PUSH, enterTransition, exitTransition)

    /**
     * popAnim is not a constructor parameter, so it is always null.
     */
    val popAnim: SizeTransform? = null
}
