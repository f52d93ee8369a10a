/*
 * Acts as one two-argument function whose id picks a single body. Ids 0 and 1 build view models
 * from a Koin Scope and ParametersHolder. Ids 2 to 28, and every other value, map a current
 * connection state plus an incoming event to the next state. Each branch casts its arguments to
 * the types it expects, so a mismatched pair throws ClassCastException instead of reaching another
 * branch.
 */
package app.viewmodel2

import android.app.Application
import app.chat.ChatPageViewModel
import app.chat.info.ChatInfoRepository
import app.chat.media.ScreenViewModel
import app.chat.retry.ChatViewModel as RetryViewModel
import app.chat3.ChatViewModel
import app.image8.ImageItem
import com.ok.intl.feature.im.chat.ChatPageParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.chat.machine.EventStop as ActivateEvent
import app.chat.machine.StateConnected as ActiveState
import app.chat.machine.EventReady as CloseEvent
import app.chat.machine.StateWaiting as ClosedState
import app.chat.machine.EventStart as ErrorEvent
import app.chat.machine.StateStarting as ErrorState
import app.chat.machine.StateDone as IdleState
import app.chat.machine.EventCancel as PauseEvent
import app.chat.machine.StateLoading as PausedState
import app.chat.machine.EventRetry as PendingEvent
import app.chat.machine.StateFailed as PendingState
import app.chat.machine.EventClose as ReadyEvent
import app.chat.machine.StateCancelled as ReadyState
import app.chat.machine.EventError as ResetEvent
import app.chat.machine.EventFailure as ResumeEvent
import app.chat.machine.ConnectionState as ScreenState
import io.getstream.chat.android.client.socket.ChatSocketStateService.RestartReason as Trigger
import app.chat.machine.StateInitial as TriggerState
import app.chat.machine.EventReset as NetworkAvailableEvent
import app.chat.machine.EventTimeout as WaitForNetworkEvent
import app.chat.machine.StateIdle as WaitingForNetworkState

/** View-model definitions and state transitions, the one to run chosen by [id]. */
class EventMapper(val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Ids are matched exactly, and any id outside 0 to 28, negative ones included, takes the else
     * branch. The result is typed Any?, so callers must cast it themselves.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Builds the item only from the Application and ChatInfoRepository resolved in the scope;
        // the cast of p2 just asserts its type.
        0 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            ImageItem(scope.get<Application>(), scope.get<ChatInfoRepository>())
        }

        1 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // component1 takes the first injected parameter as ChatPageParams, so callers must
            // pass it first; the five collaborators are resolved from the scope.
            val params = parameters.component1<ChatPageParams>()
            ChatPageViewModel(
                params,
                scope.get<ChatInfoRepository>(),
                scope.get<ChatViewModel>(),
                scope.get<RetryViewModel>(),
                scope.get<ScreenViewModel>(),
                scope.get<ImageItem>(),
            )
        }

        // Transitions out of ActiveState use ids 2 to 4 and 6 to 9. Events that carry a value pass
        // it to the new state: for example, ActivateEvent's value becomes the value of a fresh
        // ActiveState.
        2 -> {
            p1 as ActiveState
            val event = p2 as ActivateEvent
            ActiveState(event.value)
        }

        3 -> {
            p1 as ActiveState
            p2 as ResetEvent
            IdleState
        }

        4 -> {
            p1 as ActiveState
            p2 as WaitForNetworkEvent
            WaitingForNetworkState
        }

        // One of three transitions out of TriggerState, along with 16 and 27; error states copy
        // both error and kind from the event.
        5 -> {
            p1 as TriggerState
            val event = p2 as ErrorEvent
            ErrorState(event.error, event.kind)
        }

        6 -> {
            p1 as ActiveState
            val event = p2 as PendingEvent
            PendingState(event.value)
        }

        7 -> {
            p1 as ActiveState
            val event = p2 as ReadyEvent
            ReadyState(event.value)
        }

        8 -> {
            p1 as ActiveState
            p2 as CloseEvent
            ClosedState
        }

        9 -> {
            p1 as ActiveState
            p2 as PauseEvent
            PausedState
        }

        // Ids 10 to 12 are the transitions out of PausedState.
        10 -> {
            p1 as PausedState
            p2 as CloseEvent
            ClosedState
        }

        11 -> {
            p1 as PausedState
            val event = p2 as ErrorEvent
            ErrorState(event.error, event.kind)
        }

        // Resuming restarts through TriggerState tagged LIFECYCLE_RESUME, while id 20 tags
        // NETWORK_AVAILABLE instead.
        12 -> {
            p1 as PausedState
            p2 as ResumeEvent
            TriggerState(Trigger.LIFECYCLE_RESUME)
        }

        // Ids 13 to 15 and 17 to 20 are the transitions out of WaitingForNetworkState.
        13 -> {
            p1 as WaitingForNetworkState
            val event = p2 as ErrorEvent
            ErrorState(event.error, event.kind)
        }

        14 -> {
            p1 as WaitingForNetworkState
            val event = p2 as ActivateEvent
            ActiveState(event.value)
        }

        15 -> {
            p1 as WaitingForNetworkState
            val event = p2 as PendingEvent
            PendingState(event.value)
        }

        16 -> {
            p1 as TriggerState
            val event = p2 as ActivateEvent
            ActiveState(event.value)
        }

        17 -> {
            p1 as WaitingForNetworkState
            val event = p2 as ReadyEvent
            ReadyState(event.value)
        }

        18 -> {
            p1 as WaitingForNetworkState
            p2 as CloseEvent
            ClosedState
        }

        19 -> {
            p1 as WaitingForNetworkState
            p2 as PauseEvent
            PausedState
        }

        20 -> {
            p1 as WaitingForNetworkState
            p2 as NetworkAvailableEvent
            TriggerState(Trigger.NETWORK_AVAILABLE)
        }

        // Ids 21 to 26 and 28 are the transitions out of IdleState; IdleState, ClosedState,
        // PausedState and WaitingForNetworkState are referenced without being constructed.
        21 -> {
            p1 as IdleState
            val event = p2 as ErrorEvent
            ErrorState(event.error, event.kind)
        }

        22 -> {
            p1 as IdleState
            val event = p2 as ActivateEvent
            ActiveState(event.value)
        }

        23 -> {
            p1 as IdleState
            p2 as WaitForNetworkEvent
            WaitingForNetworkState
        }

        24 -> {
            p1 as IdleState
            val event = p2 as PendingEvent
            PendingState(event.value)
        }

        25 -> {
            p1 as IdleState
            val event = p2 as ReadyEvent
            ReadyState(event.value)
        }

        26 -> {
            p1 as IdleState
            p2 as CloseEvent
            ClosedState
        }

        27 -> {
            p1 as TriggerState
            p2 as ResetEvent
            IdleState
        }

        28 -> {
            p1 as IdleState
            p2 as PauseEvent
            PausedState
        }

        else -> {
            // The variable is typed as the ScreenState supertype, so it can either keep the closed
            // state or be replaced by an ErrorState.
            var screenState: ScreenState = p1 as ClosedState
            val event = p2 as ErrorEvent
            val kind = event.kind
            val error = event.error
            // The second error kind leaves the closed state as it is.
            when (kind.ordinal) {
                0 -> screenState = ErrorState(error, kind)
                1 -> Unit
                2 -> screenState = ErrorState(error, kind)
                else -> throw NoWhenBranchMatchedException()
            }
            screenState
        }
    }
}
