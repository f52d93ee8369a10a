/*
 * Holds a chat page's dependencies and either starts the chat session or, when the page parameters
 * are null, shows a dialog instead. The constructor stores the injected repository, models and
 * params. It reuses the repository's event flow rather than creating one, so a dialog emitted
 * through the repository shows up on eventFlow. Session start runs in the view model scope, which
 * ends with the view model. onCleared then tears down the session manager of the repository's
 * current chat channel.
 */
package app.chat;

import app.auth.flow.DispatchFunction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.chat.im.ChatChannel;
import app.chat.session.ChatSessionManager;
import app.chat.info.ChatInfoRepository;
import app.chat3.ChatViewModel;
import app.dialog3.DialogState;
import app.image8.ImageItem;
import app.chat.media.ScreenViewModel;
import localization.MessageContent;

import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ok.intl.feature.im.chat.ChatPageParams;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatPageViewModel extends ViewModel {
    public final ChatPageParams pageParams;
    public final ChatInfoRepository repository;
    public final ChatViewModel dataSource;
    public final app.chat.retry.ChatViewModel router;
    public final ScreenViewModel mapper;
    public final ImageItem tracker;
    /**
     * The same flow object that repository.getEventFlow returns, shared with the repository rather
     * than owned here.
     */
    public final MutableStateFlow<DialogState> eventFlow;

    public ChatPageViewModel(ChatPageParams pageParams, ChatInfoRepository repository, ChatViewModel dataSource,
            app.chat.retry.ChatViewModel router, ScreenViewModel mapper, ImageItem tracker) {
        this.pageParams = pageParams;
        this.repository = repository;
        this.dataSource = dataSource;
        this.router = router;
        this.mapper = mapper;
        this.tracker = tracker;
        this.eventFlow = repository.getEventFlow();

        // Null params are the only case that skips session start; any non-null params object
        // launches it.
        boolean valid = pageParams != null;
        if (valid) {
            // ChatSessionInit receives this view model and runs in viewModelScope with default
            // start, so it is scheduled at once and cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChatSessionInitKt.ChatSessionInit(this, continuation));
        } else {
            // 缺少页面参数时弹出提示对话框
            DispatchFunction cb = new DispatchFunction(this, 12);
            // A single no-op lambda fills both remaining dialog callbacks.
            kotlin.jvm.functions.Function0<Unit> none = () -> Unit.INSTANCE;
            // Each of the three texts is an empty string plus an integer id with no format
            // arguments; the fourth slot is null and default DialogProperties are used.
            repository.emitEvent(new DialogState(new MessageContent("", Integer.valueOf(2131820876), Collections.emptyList()), new MessageContent("", Integer.valueOf(2131820875), Collections.emptyList()), new MessageContent("", Integer.valueOf(2131821331), Collections.emptyList()), null, cb, none, none, new DialogProperties()));
        }
    }

    /** The post card's model under the name app/chat/DataLoader uses. */
    public ImageItem getLayoutHolder() {
        return tracker;
    }

    /** The header model, whose items are the chat's setting rows (app/chat/SettingsItemsLoader). */
    public ChatViewModel getSettingsViewModel() {
        return dataSource;
    }

    @Override
    public void onCleared() {
        // When the repository holds no chat channel, nothing is torn down.
        ChatChannel channel = repository.getChatInfo();
        if (channel != null) {
            ChatSessionManager sm = channel.getManager();
            // Cancelling the manager's scope first stops its coroutines; it then drops its
            // reference to this view model and has mark-read turned off.
            CoroutineScopeKt.cancel(sm.getScope(), null);
            sm.setViewModel(null);
            sm.setMarkReadEnabled(false);
        }
    }
}
