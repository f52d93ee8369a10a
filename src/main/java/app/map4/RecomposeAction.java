/*
 * A Compose restart lambda that captures the arguments of one ChatInputBar.render call. When it is
 * invoked with a Composer, it replays that call with the same values. The field names do not match
 * the constructor parameters they hold. The constructor stores its ten arguments in order, and
 * invoke passes them back in that same order, followed by the composer and the flags.
 */
package app.map4;

import chatinput.ChatInputBar;

import compose.ComposerUtils;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screenstate.ScreenStateHolder;

import app.map3.MapViewModel;
import app.map3.QuestionData;

public final class RecomposeAction implements Function2 {
    public final ScreenStateHolder composer;
    public final MapViewModel settings;
    public final List items;
    public final List actions;
    public final List tags;
    public final QuestionData layout;
    public final String title;
    public final List labels;
    public final List extras;
    public final int changedFlags;

    public RecomposeAction(ScreenStateHolder chatInputViewModel, MapViewModel list, List label, List allLabel, List name_questionResult, QuestionData message, String id, List packageName, List simMcc, int mange_card_id) {
        this.composer = chatInputViewModel;
        this.settings = list;
        this.items = label;
        this.actions = allLabel;
        this.tags = name_questionResult;
        this.layout = message;
        this.title = id;
        this.labels = packageName;
        this.extras = simMcc;
        this.changedFlags = mange_card_id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags processes it, so a stored 6
        // goes in as 7.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ChatInputBar.render(this.composer, this.settings, this.items, this.actions, this.tags, this.layout, this.title, this.labels, this.extras, composer, flags);
        // Returns Unit because a Function2 must return an object.
        return Unit.INSTANCE;
    }
}
