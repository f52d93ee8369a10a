/*
 * Holds the chat screen's state flows. Three of them come straight from ChatInfoRepository
 * getters: the loading flow is exposed as titleState, the flags state as headerState and the user
 * info state as footerState. loadingState starts false and itemsState starts as an empty list. The
 * router is built over the view model's own coroutine scope.
 */
package app.chat3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.chat.info.ChatInfoRepository;

import lazyscope.ViewModelLazy;

import kotlin.collections.EmptyList;

public final class ChatViewModel extends ViewModel {
    public final ViewModelLazy router;
    public final ChatInfoRepository args;
    public final MutableStateFlow headerState;
    public final MutableStateFlow footerState;
    public final MutableStateFlow<Boolean> loadingState;
    public final MutableStateFlow itemsState;
    public final MutableStateFlow titleState;

    public ChatViewModel(Application application, ChatInfoRepository chatInfo) {
        this.args = chatInfo;
        this.router = new ViewModelLazy(ViewModelKt.getViewModelScope(this), 26);
        this.titleState = chatInfo.getLoadingFlow();
        this.headerState = chatInfo.getFlagsState();
        this.footerState = chatInfo.getUserInfoState();
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.itemsState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    }

}
