package tagging

import androidx.compose.runtime.mutableStateOf

/** The tag chooser's view model (ComposeSwitchLambda kind 14): the tag chosen. */
class TagViewModel : androidx.lifecycle.ViewModel() {
    val selected = mutableStateOf<String?>(null)
}
