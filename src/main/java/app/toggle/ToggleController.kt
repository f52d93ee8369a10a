package app.toggle

import androidx.compose.runtime.State

/** An action that runs on a signal only while [enabled] (app/map2/MapEventCollector kind 17). */
class ToggleController(val enabled: State<Boolean>, val action: Runnable)
