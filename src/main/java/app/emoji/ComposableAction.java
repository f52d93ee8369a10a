/*
 * Two-mode composable callback: invoke(composer, int) draws either the emoji picker or the menu
 * selector content, using a stored Function1, a p_2 state and the stored flags. The constructor
 * that is called fixes the mode, so the argument order at construction, not a flag, decides which
 * one is drawn.
 */
package app.emoji;

import app.exif.AppUtils;

import androidx.compose.runtime.Composer;

import a1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final int mode;
    public final Function1 content;
    public final p_2 state;
    public final int flags;

    public ComposableAction(Function1 content, p_2 state, int flags) {
        this.mode = 0;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    public ComposableAction(p_2 state, Function1 content, int flags) {
        this.mode = 1;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is only unboxed and then discarded, so a null there throws
                // NullPointerException. The changed value comes from the stored flags with bit 0
                // forced on.
                int changed = J0.e_2.I(this.flags | 1);
                EmojiKeyboard.EmojiPicker(changed, composer, this.state, this.content);
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = J0.e_2.I(this.flags | 1);
                AppUtils.MenuSelectorContent(changed, composer, this.state, this.content);
                return Unit.a;
            }
        }
    }
}
