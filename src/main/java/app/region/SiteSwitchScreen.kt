package app.region

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.R
import kotlinx.coroutines.launch

/**
 * The site switch dialog (`dialog/city/region`), the body of MiscUtils.siteSwitchScreen: offers
 * the country the user was located in, one button per language of it; a language switches the
 * locale to that country and language, "stay" and the close icon keep the current site. Each
 * closes the dialog.
 */
@Composable
fun siteSwitchScreen(viewModel: ScreenViewModel) {
    val country by viewModel.repository.collectAsState()
    val location by viewModel.settings.collectAsState()
    val current by viewModel.logger.collectAsState()
    LaunchedEffect(viewModel) { SiteSwitchInitLambda(viewModel)(this) }
    Box(Modifier.fillMaxSize().background(Color(0x99000000)).padding(30.dp), contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(20.dp))) {
            Column(Modifier.padding(20.dp)) {
                Text(stringResource(R.string.site_switch_title, location.countryName ?: country.name), fontSize = 22.sp)
                Text(stringResource(R.string.site_switch_message), Modifier.padding(vertical = 12.dp), fontSize = 16.sp)
                country.languages.forEach { language ->
                    TextButton(onClick = {
                        viewModel.viewModelScope.launch(block = SiteSwitchAction(viewModel, language, location))
                    }) { Text(language.name) }
                }
                TextButton(onClick = { ScopeLauncher(viewModel, 1)() }) { Text(stringResource(R.string.site_switch_stay, current.second)) }
            }
            Icon(
                Icons.Filled.Close,
                null,
                Modifier.align(Alignment.TopEnd).size(52.dp).padding(12.dp).clickable { ScopeLauncher(viewModel, 0)() }
            )
        }
    }
}
