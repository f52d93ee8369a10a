package app.mine.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ok.feature.lambda.PopDialogContent
import org.koin.androidx.compose.koinViewModel

/**
 * The language dialog: loads the language list into [viewModel] (the Koin one when null), then,
 * once the current language's index is known, offers the list in the option sheet; the pick is
 * applied and this dialog closed by [ResetSelectionAction].
 */
@Composable
fun LanguagePage(viewModel: LanguageViewModel?) {
  val vm = viewModel ?: koinViewModel<LanguageViewModel>()
  val context = LocalContext.current
  val model by vm.languageModel.collectAsState()
  val selected by vm.selectedIndex.collectAsState()
  LaunchedEffect(vm) { LanguageViewInit(vm, context).start() }
  LaunchedEffect(model, selected) {
    if (model != null && selected != null && vm.isIdle.compareAndSet(true, false)) ShowLanguageDialog(vm).run()
  }
  // While the list is still empty the pop-up hub's language kind shows its loading frame.
  val modelState = rememberUpdatedState<Any?>(model) as MutableState<Any?>
  val loading = remember(modelState) { PopDialogContent(modelState, 2) }
  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { loading(this, currentComposer, 0) }
}
