package app.mine.language

import androidx.compose.runtime.Composable
import com.ok.intl.feature.main.screen.mine.language.LanguagePageParam
import network.ActionRouteHolder
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import kotlinx.serialization.KSerializer

class LanguagePageRoute(
  pathName: String,
  paramsType: KSerializer<LanguagePageParam>,
  parentPath: String,
  options: BundleOptions,
  actionHolder: ActionRouteHolder?,
  priority: Int
) : SerializableRoute<LanguagePageParam>(
  pathName,
  paramsType,
  parentPath,
  options,
  actionHolder,
  priority
) {

  // 渲染路由
  @Composable
  override fun Render(pathName: String, param: LanguagePageParam, commonParams: CommonParams) {
    // The route param and commonParams go unused; the page always renders with null.
    LanguagePage(null)
  }

}
