/*
 * Packs the arguments for one of six composable calls into three untyped slots plus a flag and a
 * changed mask, and makes that call when invoked with a Composer and an Integer. Each constructor
 * fixes the variant and decides which argument lands in first, second and extra; invoke then casts
 * those slots back according to the same variant. The casts happen only at invocation, so a slot
 * holding the wrong type for its variant fails there with a ClassCastException rather than at
 * construction.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.login.policy.AuthViewModel;

import app.file.pages.MediaPickerScreen;

import app.util3.AppUtils;

import app.ui.ChatComposeUtils;

import app.ui.helpers.ComposeUtils;

import app.geometry.UiHelpers;

import app.flow3.ConfigHolder;

import runtime.ComposerUtils;

import androidx.compose.runtime.internal.ComposableLambda;

import login.EmailVerificationViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    /**
     * Chooses the target in invoke: 0 TitledRow, 1 MediaPickerScreen.Content, 2
     * AppUtils.ListSelector, 3 ChatComposeUtils.NavigationButton, 4 ComposeUtils.ActionButton, and
     * any other value ComposeUtils.ConfigContent.
     */
    public final int variant;

    /**
     * Slot whose type depends on variant: a title String for 0 and 1, a List for 2, the
     * EmailVerificationViewModel for 3, a Function0 for 4, or a ConfigHolder otherwise.
     */
    public final Object first;

    /**
     * Second slot: a subtitle String for 0 and 1, a Function1 for 2 and 3, a Modifier for 4, or a
     * ComposableLambda otherwise.
     */
    public final Object second;

    public final boolean flag;

    public final int changed;

    /**
     * Third slot: a Function0 callback for variants 0, 2, 4 and the default, the List for variant
     * 1, the AuthViewModel for variant 3.
     */
    public final Object extra;

    public DispatchLambda(EmailVerificationViewModel emailVerificationViewModel, boolean flag, Function1 onChange, AuthViewModel authViewModel, int changed) {
        this.variant = 3;
        this.first = emailVerificationViewModel;
        this.flag = flag;
        this.second = onChange;
        this.extra = authViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The Integer argument is unboxed and discarded; only the stored changed mask
                // reaches the target.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.TitledRow((String) this.first, (String) this.second, this.flag, (Function0) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                String title = (String) this.first;
                String subtitle = (String) this.second;
                boolean flag = this.flag;
                // MediaPickerScreen.Content takes the list first, ahead of the title and subtitle.
                MediaPickerScreen.Content((List) this.extra, title, subtitle, flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // ListSelector receives the flag and callback before the list and its Function1.
                AppUtils.ListSelector(this.flag, (Function0) this.extra, (List) this.first, (Function1) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ChatComposeUtils.NavigationButton((EmailVerificationViewModel) this.first, this.flag, (Function1) this.second, (AuthViewModel) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 function = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                // The extra slot, not first, is the first Function0 passed; first goes third.
                ComposeUtils.ActionButton((Function0) this.extra, this.flag, function, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda content = (ComposableLambda) this.second;
                // The first slot is handed over as the third argument, after the flag and
                // callback.
                ComposeUtils.ConfigContent(this.flag, (Function0) this.extra, (ConfigHolder) this.first, content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public DispatchLambda(List list, String title, String subtitle, boolean flag, int changed) {
        this.variant = 1;
        this.extra = list;
        this.first = title;
        this.second = subtitle;
        this.flag = flag;
        this.changed = changed;
    }

    public DispatchLambda(String title, String subtitle, boolean flag, Function0 onClick, int changed) {
        this.variant = 0;
        this.first = title;
        this.second = subtitle;
        this.flag = flag;
        this.extra = onClick;
        this.changed = changed;
    }

    public DispatchLambda(Function0 onClick, boolean flag, Function0 function, Modifier modifier, int changed) {
        this.variant = 4;
        this.extra = onClick;
        this.flag = flag;
        this.first = function;
        this.second = modifier;
        this.changed = changed;
    }

    /**
     * Shared by variant 2 and the default branch: the caller passes the variant, and for 2 must
     * put a List in first and a Function1 in content, while for the default branch it must put a
     * ConfigHolder and a ComposableLambda there.
     */
    public DispatchLambda(boolean flag, Function0 onClick, Object first, Function content, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.extra = onClick;
        this.first = first;
        this.second = content;
        this.changed = changed;
    }
}
