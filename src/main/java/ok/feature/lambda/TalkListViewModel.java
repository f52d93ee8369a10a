package ok.feature.lambda;

import Mk.K_2;

import Pk.d0_2;
import Pk.n0_2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.W_2;

import app.chat.analytics.ChatListReporter;
import app.flow.FlowRegistry;
import app.talk.compose.TalkLoadState;
import app.login.bridge.LoginEvent;
import app.connection.ImEvent;
import app.AppServices;
import chat.ChatComposables;
import ui.state.LoadingFinished;
import ui.state.ErrorInfo;
import localization.MessageContent;
import misc.Placeholder;

import com.dortefen.service.api.im.WBTalk;

import kotlin.collections.EmptyList;

public final class TalkListViewModel extends ViewModel {
    /**
     * Builds a new ErrorInfo on every call rather than sharing one.
     */
    public static ErrorInfo createDialogConfig() {
        return ErrorInfo.create(ChatComposables.createPrimaryDialogState(),
                new MessageContent("", Integer.valueOf(2131821255), 4),
                new MessageContent("", Integer.valueOf(2131821254), 4),
                null,
                2131231002,
                4);
    }

    public final ChatListReporter analytics;
    public final n0_2 mutableState;
    public final n0_2 state;
    public final Pk.W_2 appLifecycleEvents;
    public final Pk.W_2 networkEvents;
    public final n0_2 connectState;
    public final n0_2 loginState;
    public final n0_2 pinnedTalks;
    public final n0_2 unpinnedTalks;
    public final ViewModelTriple selfRefs;
    public final ConnectStatusHandler connectListener;

    public TalkListViewModel(Application app, Placeholder placeholder) {
        this.analytics = new ChatListReporter(W_2.i(this));
        // mutableState and state are the same object, so writes through one are seen through the
        // other.
        n0_2 flow = d0_2.c(null);
        this.mutableState = flow;
        this.state = flow;
        // These keys select shared entries in FlowRegistry. Any holder of the same key gets the
        // same flow object.
        this.appLifecycleEvents = FlowRegistry.getFlow(null, "OK_APP_LIFECYCLE_EVENT_KEY");
        this.networkEvents = FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY");
        TalkLoadState connectInitial = TalkLoadState.INSTANCE;
        this.connectState = d0_2.c(connectInitial);
        LoadingFinished loginInitial = LoadingFinished.INSTANCE;
        this.loginState = d0_2.c(loginInitial);
        // pinnedTalks and unpinnedTalks both start from the one shared empty list instance.
        EmptyList tabsInitial = EmptyList.INSTANCE;
        this.pinnedTalks = d0_2.c(tabsInitial);
        this.unpinnedTalks = d0_2.c(tabsInitial);
        this.selfRefs = new ViewModelTriple(this, this, this);
        this.connectListener = new ConnectStatusHandler(this, null);
        CheckAndRefreshCoroutine loginListener = new CheckAndRefreshCoroutine(this, null);
        // These three coroutines are handed off before any listener is registered and before
        // refresh.
        K_2.p(W_2.i(this), null, null, new TalkListUpdateCoroutine(this, null), 3);
        K_2.p(W_2.i(this), null, null, new TalkListLoadCoroutine2(this, null), 3);
        K_2.p(W_2.i(this), null, null, new TalkListRefreshCoroutine(this, null), 3);
        // Registration comes after every field is assigned, so a handler that runs at once sees
        // initialised state.
        AppServices.locationProvider.addListener(ImEvent.ON_CONNECT_STATE_CHANGED, this.connectListener);
        AppServices.restClient.addListener(LoginEvent.LOGIN_STATE_CHANGE, loginListener);
        // refresh comes last, after the listeners exist.
        this.refresh();
    }

    public final void refresh() {
        K_2.p(W_2.i(this), null, null, new TalkListLoadCoroutine(this, null), 3);
    }

    /**
     * The coroutine is handed off first. The analytics then read isMute from talk and report the
     * requested state separately as action.
     */
    public final void setMute(WBTalk talk, boolean mute) {
        SetMuteCoroutine coroutine = new SetMuteCoroutine(talk, null, mute);
        K_2.p(W_2.i(this), null, null, coroutine, 3);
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
        K_2.p(W_2.i(this), null, null, coroutine, 3);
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
        AppServices.locationProvider.removeListener(ImEvent.ON_CONNECT_STATE_CHANGED, handler);
        TrackPageCoroutine coroutine = new TrackPageCoroutine(this, null);
        K_2.p(W_2.i(this), null, null, coroutine, 3);
    }
}
