package app.chat.media;

import flow.MutableStateFlow;

import android.app.Application;

import androidx.lifecycle.W_2;
import androidx.lifecycle.c0_2;

import app.chat.info.ChatInfoRepository;

import viewmodel.ViewModelLazy;

/**
 * Exposes the repository's loadingFlow and flagsState objects themselves, not copies, so values
 * emitted through the repository appear here too.
 */
public final class ScreenViewModel extends c0_2 {
    public final ChatInfoRepository config;
    public final ViewModelLazy lazyState;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow eventFlow;

    public ScreenViewModel(Application application, ChatInfoRepository repo) {
        this.config = repo;
        this.lazyState = new ViewModelLazy(W_2.i(this), 26);
        this.stateFlow = repo.loadingFlow;
        this.eventFlow = repo.flagsState;
    }
}
