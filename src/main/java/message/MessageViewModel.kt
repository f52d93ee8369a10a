package message

/** A message list's view model (SwitchThunk kinds 17, 18): the running load and the load itself. */
abstract class MessageViewModel : androidx.lifecycle.ViewModel() {
    var loadJob: kotlinx.coroutines.Job? = null
    abstract suspend fun loadMessages()
}

/** A message list's state: its items. */
class MessageUiState(val items: List<*>)
