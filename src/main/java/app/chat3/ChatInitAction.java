/*
 * Runs one of two actions against a ChatViewModel, chosen by the kind passed at construction. Kind
 * 0 starts two coroutines: a WaitForDataLambda in the view model's scope, then a TalkIdLoader in
 * the router's scope for the current talk id. Any other kind sends a null event through the view
 * model's repository.
 */
package app.chat3;

import androidx.lifecycle.ViewModelKt;

import app.chat4.TalkIdLoader;

import app.notify.CoroutineBuilders;

import com.ok.intl.feature.im.chat.ChatPageParams;

import lazyscope.ViewModelLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import scopes.ViewModelScope;

public final class ChatInitAction implements Function0 {
    public final int kind;
    public final ChatViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.getClass();
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(chatViewModel), null, null, new WaitForDataLambda(2, null), 3);
                ChatPageParams chatPageParams = (ChatPageParams) chatViewModel.args.loadingFlow.getValue();
                // If no page params are present yet, or they carry no talk id, the loader still
                // runs with an empty string instead of null.
                if (chatPageParams == null || (str = chatPageParams.getTalkId()) == null) {
                    str = "";
                }
                ViewModelLazy router = chatViewModel.router;
                // getClass() here only forces a NullPointerException if router is null, before its
                // scope is read.
                router.getClass();
                TalkIdLoader talkIdLoader = new TalkIdLoader(str, null);
                CoroutineBuilders.launch((ViewModelScope) router.scope, null, null, talkIdLoader, 3);
                return Unit.INSTANCE;
            default:
                this.viewModel.args.emitEvent(null);
                return Unit.INSTANCE;
        }
    }

    public ChatInitAction(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
    }
}
