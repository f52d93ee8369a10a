/*
 * Loads the language model, then preselects the current locale's row, while a separate coroutine
 * logs the list-shown event; all run in the view model's scope.
 */
package app.mine.language

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 初始化语言页面
class LanguageViewInit(
  private val viewModel: LanguageViewModel,
  private val context: Context
) {
  fun start() {
    viewModel.viewModelScope.launch {
      // 加载数据
      viewModel.languageModel.update {
        viewModel.languageModelLoader.loadModel(context)
      }

      // 默认选中当前语言
      viewModel.viewModelScope.launch {
        viewModel.selectedIndex.update {
          val curLang = AppServices.featureToggles.loadLocale().language
          // Gives -1 if no row matches, and null if the model or its list is null.
          viewModel.languageModel.value?.list?.indexOfFirst { it.language == curLang }
        }
      }
    }

    // 埋点
    viewModel.viewModelScope.launch {
      TrackLanguageListShow().run()
    }
  }
}
