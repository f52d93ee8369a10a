/*
 * Packs the arguments of one of four screen composables into one object so the call can be
 * replayed later as a function of composer and change bits. Each constructor fills the shared
 * receiver, param0 to param6 and flags slots in its own order. invoke casts them back by variant:
 * 0 gives FavoriteContent, 1 gives OptionSelector, 2 gives ActionDialog, and any other value gives
 * the edit-profile g call. The slot layout a constructor writes must match the casts in its
 * branch, or invoke throws ClassCastException.
 */
package favorite;

import com.ok.intl.login.settings.account.EditProfileParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import options.OptionStyle;
import app.bottomsheet.ToggleViewModel;
import app.chat.compose.ChatComposeHelpers;
import app.chat.ui.ComposeUtils;
import app.favorite.FavoriteScreenData;
import app.util.MiscUtils;
import androidx.compose.runtime.Composer;
import composeruntime.ComposerUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import account.profile.edit.EditProfileViewModel;

public final class ComposeScreenContent implements Function2 {
    public final int variant;
    /**
     * Untyped slots whose meaning depends on variant; read them only through the matching branch
     * of invoke.
     */
    public final Object receiver;
    public final Object param0;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Object param6;
    /**
     * Change bits from the original call; invoke ORs in 1 before passing them on.
     */
    public final int flags;

    /**
     * Fixes variant 2. The strings go to param0, param1, param4 and param5 and the callbacks to
     * param2, param3 and param6, so ActionDialog receives them in the order they were passed here.
     */
    public ComposeScreenContent(Modifier modifier, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 2;
        this.receiver = modifier;
        this.param0 = str;
        this.param1 = str2;
        this.param4 = str3;
        this.param5 = str4;
        this.param2 = function0;
        this.param3 = function02;
        this.param6 = function03;
        this.flags = i;
    }

    /**
     * Slots fill in argument order, and the last argument becomes variant. The argument named data
     * becomes flags, and the one named flags becomes param6. Passing 0 or 2 as the variant routes
     * to branches that need the slot layouts of the other constructors.
     */
    public ComposeScreenContent(Object state, Object onAction, Object onChange, Object cornerRadius, String type, Object imageData, Object shape, Object flags, int data, int i) {
        this.variant = i;
        this.receiver = state;
        this.param0 = onAction;
        this.param1 = onChange;
        this.param2 = cornerRadius;
        this.param3 = type;
        this.param4 = imageData;
        this.param5 = shape;
        this.param6 = flags;
        this.flags = data;
    }

    /**
     * Fixes variant 0. onLoadMore goes to param3 and state to param6, out of argument order,
     * because case 0 reads those slots when it rebuilds FavoriteContent's argument list.
     */
    public ComposeScreenContent(Modifier modifier, FavoriteScreenData data, Object loadState, Function0 onRetry, Function1 onItemClick, Function1 onPageChange, Function0 onLoadMore, LazyStaggeredGridState state, int flags) {
        this.variant = 0;
        this.receiver = modifier;
        this.param0 = data;
        this.param1 = loadState;
        this.param2 = onRetry;
        this.param4 = onItemClick;
        this.param5 = onPageChange;
        this.param3 = onLoadMore;
        this.param6 = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // Every branch computes this the same way; for example, flags 0 gives
                    // updateChangedFlags(1).
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    Function0 onLoadMore = (Function0) this.param3;
                    LazyStaggeredGridState state = (LazyStaggeredGridState) this.param6;
                    // loadState in param1 is passed on as a plain Object, with no cast.
                    ChatComposeHelpers.FavoriteContent((Modifier) this.receiver, (FavoriteScreenData) this.param0, this.param1,
                            (Function0) this.param2, (Function1) this.param4, (Function1) this.param5, onLoadMore, state, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    Integer selected = (Integer) this.param5;
                    ToggleViewModel toggleViewModel = (ToggleViewModel) this.param6;
                    // Case 1 expects an OptionStyle in receiver, Strings in param0, param3 and
                    // param4, Lists in param1 and param2, an Integer in param5 and a
                    // ToggleViewModel in param6.
                    ComposeUtils.OptionSelector((OptionStyle) this.receiver, (String) this.param0, (List) this.param1, (List) this.param2,
                            (String) this.param3, (String) this.param4, selected, toggleViewModel, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    String secondText = (String) this.param1;
                    Function0 secondAction = (Function0) this.param3;
                    Function0 thirdAction = (Function0) this.param6;
                    MiscUtils.ActionDialog((Modifier) this.receiver, (String) this.param0, secondText, (String) this.param4,
                            (String) this.param5, (Function0) this.param2, secondAction, thirdAction, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    // Covers every variant other than 0, 1 and 2, and expects an
                    // EditProfileViewModel in receiver, EditProfileParams in param0, Strings in
                    // param1 to param3 and Function1 callbacks in param4 to param6.
                    android.support.v4.media.session.b_2.g((EditProfileViewModel) this.receiver, (EditProfileParams) this.param0,
                            (String) this.param1, (String) this.param2, (String) this.param3, (Function1) this.param4,
                            (Function1) this.param5, (Function1) this.param6, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
