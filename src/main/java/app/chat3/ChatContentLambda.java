/*
 * Packages the arguments of one AppUtils.DialogContent call as a two-argument function taking a
 * Composer and an integer. The constructor takes the Modifier first, and invoke likewise passes it
 * first, followed by the title, enabled flag, item list, header and footer flags, callbacks and
 * the Composer. The integer argument is cast but otherwise unused, and only the stored flag words
 * shape the last two arguments.
 */
package app.chat3;

import app.util3.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

public final class ChatContentLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final List items;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Modifier state;
    public final Function0 onMore;
    public final Function0 onClose;
    public final int flagsA;
    public final int flagsB;

    /**
     * The Modifier comes first here although the fields list it after onBack, so callers must
     * follow this parameter order and not the field order.
     */
    public ChatContentLambda(Modifier state, String title, boolean enabled, List items, boolean showHeader, boolean showFooter, Function1 onItemClick, Function0 onRetry, Function0 onBack, Function0 onMore, Function0 onClose, int flagsA, int flagsB) {
        this.state = state;
        this.title = title;
        this.enabled = enabled;
        this.items = items;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onMore = onMore;
        this.onClose = onClose;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        Composer composer = (Composer) x0;
        ((Number) x1).intValue();
        Modifier modifier = this.state;
        String str = this.title;
        boolean enabled = this.enabled;
        List list = this.items;
        boolean showHeader = this.showHeader;
        boolean showFooter = this.showFooter;
        Function1 onItemClick = this.onItemClick;
        Function0 onRetry = this.onRetry;
        Function0 onBack = this.onBack;
        Function0 onMore = this.onMore;
        Function0 onClose = this.onClose;
        // flagsA has its low bit forced on before updateChangedFlags, so 4 becomes 5, while flagsB
        // is converted unchanged.
        AppUtils.DialogContent(modifier, str, enabled, list, showHeader, showFooter, onItemClick, onRetry, onBack, onMore, onClose, composer, ComposerUtils.updateChangedFlags(this.flagsA | 1), ComposerUtils.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }
}
