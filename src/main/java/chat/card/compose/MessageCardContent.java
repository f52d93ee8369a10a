/*
 * Replays a MessageCard composition with arguments captured in advance, so it can run again as a
 * restartable Function2 body. The constructor stores seventeen values, and invoke passes them to
 * ClientHelper.MessageCard with the composer it is given. The change flags are passed through
 * e_2.I first, and the default flags are passed unchanged.
 */
package chat.card.compose;

import J0.e_2;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.graphics.Shape;

import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo;

import cardview.ClientHelper;

import app.chat.card.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MessageCardContent implements Function2 {
    public final CardAlignment cardState;
    public final Shape theme;
    public final boolean selected;
    public final boolean enabled;
    public final AvatarInfo avatar;
    public final String title;
    public final Function0 onClick;
    public final Boolean unread;
    public final LoadState attachments;
    public final Function0 onLongClick;
    public final Function3 header;
    public final Function3 footer;
    public final Function2 body;
    public final ComposableLambda trailing;
    /**
     * changedFlags and changedFlags2 record the caller's change state for the first and second
     * groups of parameters. defaultFlags marks which parameters use defaults.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public MessageCardContent(CardAlignment cardState, Shape theme, boolean selected, boolean enabled, AvatarInfo avatar, String title, Function0 onClick, Boolean unread, LoadState attachments, Function0 onLongClick, Function3 header, Function3 footer, Function2 body, ComposableLambda trailing, int changedFlags, int changedFlags2, int defaultFlags) {
        this.cardState = cardState;
        this.theme = theme;
        this.selected = selected;
        this.enabled = enabled;
        this.avatar = avatar;
        this.title = title;
        this.onClick = onClick;
        this.unread = unread;
        this.attachments = attachments;
        this.onLongClick = onLongClick;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced on in the first flag set before e_2.I runs. For example, a changedFlags
        // of 4 passes 5, while changedFlags2 goes to e_2.I without that bit.
        int updatedChanged = e_2.I(this.changedFlags | 1);
        int updatedChanged2 = e_2.I(this.changedFlags2);
        ComposableLambda trailing = this.trailing;
        int defaultFlags = this.defaultFlags;
        ClientHelper.MessageCard(this.cardState, this.theme, this.selected, this.enabled, this.avatar, this.title, this.onClick, this.unread, this.attachments, this.onLongClick, this.header, this.footer, this.body, trailing, composer, updatedChanged, updatedChanged2, defaultFlags);
        return Unit.INSTANCE;
    }
}
