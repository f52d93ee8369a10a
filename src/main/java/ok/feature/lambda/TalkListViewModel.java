package ok.feature.lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.chat.analytics.ChatListReporter;
import app.flow.FlowRegistry;
import connectstate.IdleState;
import app.login.bridge.LoginEvent;
import app.connection.ImEvent;
import app.AppServices;
import ui.state.LoadingFinished;
import ui.state.ErrorInfo;
import localization.MessageContent;
import misc.Placeholder;

import com.dortefen.service.api.im.WBTalk;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import java.util.Collections;

public final class TalkListViewModel extends ViewModel {
    /**
     * Builds a new ErrorInfo on every call rather than sharing one.
     */
    public static ErrorInfo createDialogConfig() {
        return new ErrorInfo(null,
                null,
                new MessageContent("", Integer.valueOf(2131821255), Collections.emptyList()),
                new MessageContent("", Integer.valueOf(2131821254), Collections.emptyList()),
                Integer.valueOf(2131231002));
    }

    public final ChatListReporter analytics;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;
    public final StateFlow appLifecycleEvents;
    public final StateFlow networkEvents;
    public final MutableStateFlow connectState;
    public final MutableStateFlow loginState;
    public final MutableStateFlow<java.util.List<WBTalk>> pinnedTalks;
    public final MutableStateFlow<java.util.List<com.ok.intl.feature.im.talk.ui.TalkListItem>> unpinnedTalks;
    public final ViewModelTriple selfRefs;
    public final ConnectStatusHandler connectListener;
    private final CheckAndRefreshCoroutine loginListener;

    public TalkListViewModel(Application app, Placeholder placeholder) {
        this.analytics = new ChatListReporter(ViewModelKt.getViewModelScope(this));
        // mutableState and state are the same object, so writes through one are seen through the
        // other.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
        this.mutableState = flow;
        this.state = flow;
        // These keys select shared entries in FlowRegistry. Any holder of the same key gets the
        // same flow object.
        this.appLifecycleEvents = FlowRegistry.getFlow(null, "OK_APP_LIFECYCLE_EVENT_KEY");
        this.networkEvents = FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY");
        IdleState connectInitial = IdleState.INSTANCE;
        this.connectState = StateFlowKt.MutableStateFlow(connectInitial);
        LoadingFinished loginInitial = LoadingFinished.INSTANCE;
        this.loginState = StateFlowKt.MutableStateFlow(loginInitial);
        // pinnedTalks and unpinnedTalks both start from the one shared empty list instance.
        EmptyList tabsInitial = EmptyList.INSTANCE;
        this.pinnedTalks = StateFlowKt.MutableStateFlow((java.util.List) tabsInitial);
        this.unpinnedTalks = StateFlowKt.MutableStateFlow((java.util.List) tabsInitial);
        this.selfRefs = new ViewModelTriple(this, this, this);
        this.connectListener = new ConnectStatusHandler(this);
        this.loginListener = new CheckAndRefreshCoroutine(this, null);
        // These three coroutines are handed off before any listener is registered and before
        // refresh.
        launch((scope, continuation) -> TalkListUpdateCoroutineKt.talkListUpdateCoroutine(this, continuation));
        launch((scope, continuation) -> TalkListLoadCoroutine2Kt.talkListLoadCoroutine2(this, continuation));
        launch((scope, continuation) -> TalkListRefreshCoroutineKt.talkListRefreshCoroutine(this, continuation));
        // Registration comes after every field is assigned, so a handler that runs at once sees
        // initialised state.
        AppServices.connection.register(ImEvent.ON_CONNECT_STATE_CHANGED, this.connectListener);
        AppServices.restClient.register(LoginEvent.LOGIN_STATE_CHANGE, loginListener);
        // refresh comes last, after the listeners exist.
        this.refresh();
    }

    public final void refresh() {
        launch((scope, continuation) -> TalkListLoadCoroutineKt.talkListLoad(this, continuation));
    }

    /** Runs [block] in viewModelScope, as each of this model's coroutines does. */
    private void launch(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * The coroutine is handed off first. The analytics then read isMute from talk and report the
     * requested state separately as action.
     */
    public final void setMute(WBTalk talk, boolean mute) {
        SetMuteCoroutine coroutine = new SetMuteCoroutine(talk, null, mute);
        launch(coroutine);
        String talkId = talk.getTalkId();
        String postId = talk.getPostId();
        boolean isMute = talk.isMute();
        // The count is reported as text: 3 becomes "3".
        String unreadCount = String.valueOf(talk.getUnreadMsgCount());
        String action = mute ? "mute" : "unmute";
        this.analytics.reportMoreClick(talkId, postId, isMute, unreadCount, action);
    }

    /**
     * Reports exactly as setMute does. Only action differs, and the talk's mute flag is still
     * sent.
     */
    public final void setPin(WBTalk talk, boolean pin) {
        SetPinCoroutine coroutine = new SetPinCoroutine(talk, null, pin);
        launch(coroutine);
        String talkId = talk.getTalkId();
        String postId = talk.getPostId();
        boolean isMute = talk.isMute();
        String unreadCount = String.valueOf(talk.getUnreadMsgCount());
        String action = pin ? "pin" : "unpin";
        this.analytics.reportMoreClick(talkId, postId, isMute, unreadCount, action);
    }

    @Override
    public final void onCleared() {
        // Removes the same handler instance that the constructor registered for this event.
        ConnectStatusHandler handler = this.connectListener;
        AppServices.connection.unregister(ImEvent.ON_CONNECT_STATE_CHANGED, handler);
        AppServices.restClient.unregister(LoginEvent.LOGIN_STATE_CHANGE, this.loginListener);
        TrackPageCoroutine coroutine = new TrackPageCoroutine(this, null);
        // viewModelScope is cancelled before onCleared runs, so only an undispatched start runs it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, coroutine);
    }
}
