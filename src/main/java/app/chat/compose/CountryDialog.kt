package app.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.chat.dialog.ClickText
import app.chat.dialog.CountryViewModel
import app.chat.dialog.RegionListLoader
import app.chat.dialog.RegionSwitchBackTracker
import app.chat.dialog.RegionSwitchShowTracker
import app.chat.dialog.RegionTermsClickTracker
import app.chat.dialog.RegionTermsLinkLoader
import app.chat.dialog.ResetDialogLambda
import app.chat.dialog.loadCountryOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import ok.feature.lambda.PopDialogContent

/**
 * The country dialog: loads the countries into [viewModel] (the Koin one when null) and offers
 * them in the option sheet. A pick in another business region asks first (switching signs the
 * user out), with the target country's terms and privacy links; confirming applies it, staying
 * closes the dialog.
 */
@Composable
fun show(viewModel: CountryViewModel?) {
    val vm = viewModel ?: koinViewModel<CountryViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val visible by vm.dialogVisible.collectAsState()
    val params by vm.dialogParams.collectAsState()
    // Loaded once per view model: coming back from a terms page keeps the pick and its question.
    LaunchedEffect(vm) {
        if (vm.countryModel.value != null) return@LaunchedEffect
        RegionListLoader(vm, context).run()
        if (vm.enabled.compareAndSet(true, false)) {
            vm.selectedIndex.first { it != null }
            vm.loadCountryOptions()
        }
    }
    // While the list is still empty the pop-up hub's country kind shows its loading frame.
    val model by vm.countryModel.collectAsState()
    val modelState = rememberUpdatedState<Any?>(model) as MutableState<Any?>
    val loading = remember(modelState) { PopDialogContent(modelState, 1) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { loading(this, currentComposer, 0) }
    val confirm = params
    val item = vm.selectedItem
    if (!visible || confirm == null || item == null) return
    LaunchedEffect(confirm) { RegionSwitchShowTracker().run() }
    val links = listOf(
        ClickText(stringResource(R.string.region_terms)) { },
        ClickText(stringResource(R.string.region_privacy)) { },
    ).mapIndexed { i, link ->
        val type = if (i == 0) "terms" else "privacy"
        link.copy(onClick = {
            scope.launch { RegionTermsClickTracker(type).run() }
            scope.launch { RegionTermsLinkLoader(vm, item, type, item.countryInfo.name).run() }
        })
    }
    Box(Modifier.fillMaxSize().background(Color(0x99000000)).padding(30.dp), contentAlignment = Alignment.Center) {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(20.dp)).padding(20.dp)) {
            Text(stringResource(R.string.region_switch_title), fontSize = 22.sp)
            Text(stringResource(R.string.region_switch_message, item.countryInfo.name), Modifier.padding(vertical = 12.dp), fontSize = 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                links.forEachIndexed { i, link ->
                    Text(link.text, Modifier.clickable { link.onClick(i) }, color = Color(0xFF1F6FEB), fontSize = 14.sp)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = {
                    scope.launch { RegionSwitchBackTracker().run() }
                    // The question closes and the list loads anew on the next open, as RegionWaitAction leaves it on a close.
                    vm.dialogVisible.value = false; vm.countryModel.value = null
                    scope.launch { ResetDialogLambda().invoke() }
                }) { Text(stringResource(R.string.region_switch_cancel)) }
                TextButton(onClick = { vm.updateLocale(confirm.languageCode, confirm.countryCode) }) {
                    Text(stringResource(R.string.region_switch_confirm))
                }
            }
        }
    }
}
