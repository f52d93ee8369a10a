package app.mine.language

import app.AppServices

// 展示语言切换对话框
class ShowLanguageDialog(val viewModel: LanguageViewModel) {
  suspend fun run() {
    val languageModel = viewModel.languageModel.value
    val list = languageModel?.list?.map { it.name } ?: emptyList()
    // A null model yields no options and empty texts. The confirm callback only stores the index;
    // ResetSelectionAction applies it.
    AppServices.deepLinkRouter.sendRadioRequest(
      title = viewModel.languageModel.value?.title ?: "",
      style = OptionStyle.RADIO,
      list = list,
      hasOtherOption = null,
      confirmBtn = viewModel.languageModel.value?.confirmText ?: "",
      hasAnswered = viewModel.selectedIndex.value
    ) { _, index ->
      // 用户点击确定按钮后的回调
      viewModel.pendingIndex = index
    }
  }
}
