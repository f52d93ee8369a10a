package app.progress

import androidx.compose.runtime.mutableFloatStateOf

/** A progress bar's fraction (app/map2/MapEventCollector kind 20 sets it). */
class ProgressHolder {
    val progress = mutableFloatStateOf(0f)
}
