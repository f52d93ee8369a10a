package ok.feature.lambda

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.chat.im.ImManager
import app.connection.DelegatingConnection
import app.core.api.NetworkClient
import com.dortefen.service.api.im.WBTalk
import kotlinx.coroutines.launch

// The Messages tab view model's actions that its click and swipe handler (TalkListHandler) calls.

/** Opens the chat page of [talk]. */
suspend fun TalkListViewModel.openDetailRoute(talk: WBTalk) = openTalkDetailAction(talk)

/** Closes the delete dialog. */
fun TalkListViewModel.dismissDialog() {
    MultiLambda(this, 0)()
}

/** Closes the dialog, deletes [talk] on the chat service (the first commit's action) and loads the list again. */
fun TalkListViewModel.deleteTalk(talk: WBTalk) {
    dismissDialog()
    viewModelScope.launch {
        deleteTalkAction(talk)
        refresh()
    }
}

/** The chat service's talk deletion under the name DeleteTalkAction calls it on `AppServices.networkClient`. */
suspend fun NetworkClient.sendMessage(talkId: String) = (AppServices.connection.holder.value as ImManager).talks.deleteTalk(talkId)

/** WBTalk's id as Java's getter, as DeleteTalkAction reads it. */
fun WBTalk.getTalkId() = talkId

/** The chat service's talk data source tells [listener]'s view models of added and updated talks (TalkListLoadCoroutine, once connected). */
fun DelegatingConnection.addListener(listener: ViewModelTriple) { (holder.value as? ImManager)?.talks?.listeners?.addIfAbsent(listener) }

/** It stops telling them: ReleaseTalkListAction on sign-out. */
fun NetworkClient.removeListener(listener: ViewModelTriple) { (AppServices.connection.holder.value as? ImManager)?.talks?.listeners?.remove(listener) }

/** The same removal as TrackPageCoroutine calls it when the view model is cleared. */
fun DelegatingConnection.track(listener: ViewModelTriple) = AppServices.networkClient.removeListener(listener)
