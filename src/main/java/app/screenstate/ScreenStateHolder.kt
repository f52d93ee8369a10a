package app.screenstate

import androidx.compose.runtime.mutableStateOf
import app.screen.ScreenContent

/** The content a screen shows now (app/map2/MapEventCollector kind 15 sets it). */
class ScreenStateHolder {
    val content = mutableStateOf<ScreenContent?>(null)
}
