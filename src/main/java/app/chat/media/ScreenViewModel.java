/*
 * Wraps a ChatInfoRepository for one screen. It exposes the flows returned by the repository's
 * getLoadingFlow and getFlagsState as stateFlow and eventFlow, and creates a ViewModelLazy bound
 * to this view model's own coroutine scope. The Application argument is accepted but not stored.
 */
package app.chat.media;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.chat.info.ChatInfoRepository;

import lazyscope.ViewModelLazy;

public final class ScreenViewModel extends ViewModel {
    public final ChatInfoRepository config;
    public final ViewModelLazy lazyState;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow eventFlow;

    public ScreenViewModel(Application application, ChatInfoRepository repo) {
        this.config = repo;
        this.lazyState = new ViewModelLazy(ViewModelKt.getViewModelScope(this), 26);
        this.stateFlow = repo.getLoadingFlow();
        this.eventFlow = repo.getFlagsState();
    }
}
