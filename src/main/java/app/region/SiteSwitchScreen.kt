package app.region

import androidx.compose.runtime.Composable
import app.util.LocationSwitchScreen

/**
 * The site switch dialog (`dialog/city/region`) under the name SiteSwitchDestination calls: the
 * first commit's LocationSwitchScreen (app/util/MiscUtils.kt) on this view model.
 */
@Composable
fun siteSwitchScreen(viewModel: ScreenViewModel) = LocationSwitchScreen(viewModel)
