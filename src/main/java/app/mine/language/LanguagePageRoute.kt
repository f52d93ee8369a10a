/*
 * Registers the language page as a serializable route whose rendering ignores the path name, the
 * decoded parameter and the common parameters.
 */
package app.mine.language

import androidx.compose.runtime.Composable
import com.ok.intl.feature.main.screen.mine.language.LanguagePageParam
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import kotlinx.serialization.KSerializer

class LanguagePageRoute(
  pathName: String,
  strategy: KSerializer<LanguagePageParam>,
  options: BundleOptions
) : SerializableRoute<LanguagePageParam>(
  pathName,
  strategy,
  options
) {

  // 渲染路由
  @Composable
  override fun Content(pathName: String, param: LanguagePageParam?, commonParams: CommonParams) {
    // Every navigation renders the same page, whatever parameter arrived.
    LanguagePage(null)
  }

}
