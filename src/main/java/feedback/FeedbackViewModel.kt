package feedback

import androidx.compose.runtime.mutableStateOf

/** What the feedback page holds: the text written, the types, the options and the attachments. */
data class FeedbackState(val content: String?, val types: List<*>?, val options: List<*>?, val attachments: List<*>?)

/** The feedback page's view model (ComposeSwitchLambda kind 15). */
class FeedbackViewModel : androidx.lifecycle.ViewModel() {
    val state = mutableStateOf(FeedbackState("", emptyList<Any>(), emptyList<Any>(), emptyList<Any>()))

    fun updateContent(text: String) {
        state.value = state.value.copy(content = text)
    }
}
