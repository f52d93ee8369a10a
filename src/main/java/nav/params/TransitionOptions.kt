package nav.params

import e0.G_2
import e0.H_2
import e0.T_2

/**
 * 页面转场参数
 */
class TransitionOptions(
    val mode: WriteMode = WriteMode.PUSH,
    val enterAnim: G_2? = null,
    val exitAnim: H_2? = null,
) {
    /**
     * popAnim is not a constructor parameter, so it is always null.
     */
    val popAnim:T_2 ?= null
}
