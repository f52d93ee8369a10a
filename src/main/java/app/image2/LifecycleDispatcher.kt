/*
 * Passes lifecycle events to one target object, whose type is picked by the integer kind; the
 * target is cast to that type each time an event needs it. Kind 0 and any kind outside 0–5 set a
 * started flag on ON_START and clear it on ON_STOP. Kind 1 copies the event's target state into an
 * ActiveState and its items, and kinds 2 and 3 refresh their view model on ON_RESUME. Kind 4 turns
 * chat read marking on and off with resume and stop, and kind 5 hands every raw event to a
 * callback. A target that does not match its kind throws ClassCastException once an event reaches
 * the cast.
 */
package app.image2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics3.MineViewModel
import app.chat.call.doOnResult
import app.chat.call.onError
import app.chat.call.precondition
import app.chat.client.ChatMessageViewModel
import app.chat.client.MarkReadPrecondition
import app.chat.client.MarkReadResultHandler
import app.chat.dialog.ClearStateLambda as CountryRefreshTask
import app.chat.dialog.CountryViewModel
import app.chat.retry.ChatViewModel
import app.compose.util.ComposeUtil
import app.config.AppConfigHolder
import app.dispatch7.ActionDispatcher
import app.ui.lazy.ActiveState
import kotlinx.coroutines.launch
import map.location.StringSupplier

/**
 * @brief 생명주기 이벤트를 kind 별 대상에 전달
 */
class LifecycleDispatcher(
    val target: Any,
    val kind: Int,
) : LifecycleEventObserver {

    // 0: MutableState<Boolean> 1: ActiveState 2: MineViewModel 3: CountryViewModel 4: ChatViewModel 5: 이벤트 콜백 그 외: AppConfigHolder
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Both kind and target are fixed at construction, so each observer always takes the same
        // branch.
        when (kind) {
            0 -> if (event == Lifecycle.Event.ON_START) {
                (target as MutableState<Boolean>).value = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                (target as MutableState<Boolean>).value = false
            }
            1 -> {
                val query = target as ActiveState
                // The event's target state, such as STARTED for ON_START, is stored even when root
                // is null.
                query.lifecycleState = event.targetState
                if (query.root != null) {
                    // Item states are updated only when root is set, and the loop runs over a
                    // copy, so updateState can change items without disturbing it.
                    for (action in query.items.toMutableList()) {
                        action.lifecycleState = event.targetState
                        action.updateState()
                    }
                }
            }
            2 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val obj = (target as MineViewModel)
                    // Each resume asks for a refresh with forceRefresh set to false.
                    obj.refresh(forceRefresh = false)
                }
            }
            3 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val obj = (target as CountryViewModel)

                    // A new refresh task is launched in the view model's own scope on each resume.
                    obj.viewModelScope.launch { CountryRefreshTask()() }
                }
            }
            4 -> {
                val middleware = target as ChatViewModel
                when(event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val session = middleware.chatState.currentSession()
                        if(session != null) {
                            // ensureMainThread runs before markReadEnabled is written, on both
                            // resume and stop.
                            ComposeUtil.ensureMainThread()
                            session.manager.markReadEnabled = true
                            // If the session has not been created yet, resume only enables the
                            // flag and sends no mark-read request.
                            if (session.manager.sessionCreated) {
                                val channel = session.manager.client
                                val channelMember = channel.channelMember
                                val channelId = channel.channelId

                                // The request uses channel type "messaging", the current channel
                                // id and an empty third argument, together with the member's
                                // interceptors and a MarkReadPrecondition.
                                val call = channelMember.buildCall(
                                    channelMember.api.markRead("messaging", channelId, ""),
                                    channelMember.interceptors,
                                    MarkReadPrecondition(
                                        channelId,
                                        null
                                    )
                                )
                                val scope = channelMember.scope
                                // The precondition, result handler and error handler all run in
                                // the channel member's scope, and the call is queued only once the
                                // chain is built.
                                call.precondition(
                                    scope,
                                    ChatMessageViewModel(channelMember, channelId, null)
                                ).doOnResult(
                                    scope,
                                    MarkReadResultHandler(channelMember, channelId, null)
                                ).onError(
                                    scope,
                                    StringSupplier(channelId, 15)
                                ).enqueue(
                                    ActionDispatcher(16)
                                )
                            }
                        }
                    }
                    // Stop only disables read marking and sends no request.
                    Lifecycle.Event.ON_STOP -> {
                        val session = middleware.chatState.currentSession()
                        if(session != null) {
                            ComposeUtil.ensureMainThread()
                            session.manager.markReadEnabled = false
                        }
                    }
                    else -> {}
                }
            }
            // Every event is passed to the callback, not only start and stop.
            5 -> {
                (target as (androidx.lifecycle.Lifecycle.Event) -> Unit).invoke(event)
            }
            else -> {
                // Other events leave the AppConfigHolder's started flag unchanged.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    (target as AppConfigHolder).started = true
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    (target as AppConfigHolder).started = false
                }
            }
        }
    }

}
