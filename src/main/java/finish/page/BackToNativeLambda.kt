/*
 * Coroutine block that, when launched, invokes the FinishPage's backToNative function value.
 */
package finish.page

import com.zenbevio.rn.modules.FinishPage
import kotlinx.coroutines.CoroutineScope

// 回到原生页面
internal class BackToNativeLambda(val page: FinishPage) {
  val block: suspend CoroutineScope.() -> Unit = {
    page.backToNative.invoke()
  }
}
