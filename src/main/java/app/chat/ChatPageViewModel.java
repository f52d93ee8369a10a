package app.chat;

import app.notify.CoroutineBuilders;
import app.notify.ScopeFactory;

import flow.EventStream;

import app.chat.session.ChatSessionManager;
import app.chat.im.ChatChannel;
import app.chat.info.ChatInfoRepository;
import app.chat3.ChatViewModel;
import app.auth.flow.DispatchFunction;
import app.compose.util.ComposeUtil;
import app.dialog3.DialogState;
import app.image8.ImageItem;
import app.chat.media.ScreenViewModel;
import localization.MessageContent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ok.intl.feature.im.chat.ChatPageParams;

import chatvideo.Context2;

/**
 * With page params present, starts session setup. Without them, shows a prompt dialog instead.
 */
public final class ChatPageViewModel extends ViewModel {
    public final ChatPageParams pageParams;
    public final ChatInfoRepository repository;
    public final ChatViewModel dataSource;
    public final app.chat.retry.ChatViewModel router;
    public final ScreenViewModel mapper;
    public final ImageItem tracker;
    public final EventStream eventFlow;

    public ChatPageViewModel(ChatPageParams pageParams, ChatInfoRepository repository, ChatViewModel dataSource,
            app.chat.retry.ChatViewModel router, ScreenViewModel mapper, ImageItem tracker) {
        this.pageParams = pageParams;
        this.repository = repository;
        this.dataSource = dataSource;
        this.router = router;
        this.mapper = mapper;
        this.tracker = tracker;
        // This is the repository's stream, so the dialog emitted below reaches the same observers.
        this.eventFlow = repository.eventFlow;

        boolean valid = pageParams != null;
        if (valid) {
            // Runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new ChatSessionInit(this, null), 3);
        } else {
            // 缺少页面参数时弹出提示对话框
            DispatchFunction cb = new DispatchFunction(this, 12);
            repository.emitEvent(new DialogState(new MessageContent("", Integer.valueOf(2131820876), 4), new MessageContent("", Integer.valueOf(2131820875), 4), new MessageContent("", Integer.valueOf(2131821331), 4), null, cb, null, new Context2(11), 168));
        }
    }

    @Override
    public void onCleared() {
        // If no channel was ever loaded, there is nothing to release.
        ChatChannel channel = (ChatChannel) repository.chatInfoState.getValue();
        if (channel != null) {
            ComposeUtil.checkNotMainThread();
            ChatSessionManager sm = channel.manager;
            // Cancels the session scope and clears the manager's viewModel and markReadEnabled
            // fields.
            ScopeFactory.cancel(sm.scope, null);
            sm.viewModel = null;
            sm.helper.markReadEnabled = null;
        }
    }
}
