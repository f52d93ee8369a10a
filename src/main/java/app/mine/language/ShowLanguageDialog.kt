package app.mine.language

import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch
import options.OptionStyle

// 展示语言切换对话框
class ShowLanguageDialog(val viewModel: LanguageViewModel) {
  suspend fun run() {
    val languageModel = viewModel.languageModel.value
    val list = languageModel?.list?.map { it.name } ?: emptyList()
    // A null model yields no options and empty texts. The callback only stores a picked index;
    // ResetSelectionAction applies it and closes this dialog; no pick (a dismissal) is tracked.
    AppServices.deepLinkRouter.showBottomSheet(
      title = viewModel.languageModel.value?.title ?: "",
      style = OptionStyle.RADIO,
      items = list,
      icons = null,
      confirm = viewModel.languageModel.value?.confirmText ?: "",
      cancel = null,
      selectedPosition = viewModel.selectedIndex.value
    ) { result ->
      // 用户点击确定按钮后的回调
      val index = ((result as Map<*, *>)["selectedPosition"] as String?)?.toInt() ?: -1
      if (index in list.indices) viewModel.pendingIndex = index
      else viewModel.viewModelScope.launch { TrackLanguageCloseClick().run() }
      viewModel.viewModelScope.launch { ResetSelectionAction(viewModel).run() }
    }
  }
}
