/*
 * Deferred composable call that stores the arguments for one of three UI functions and replays
 * them when invoked with a Composer. Each constructor fixes variant and packs its arguments into
 * the shared text, flag and Object slots. invoke casts the slots back and calls SelectableRow for
 * variant 0, ReactHostScreen for variant 1, and UrlBottomSheet for variant 2 or any other value.
 * The flags argument is only cast to Integer, so a non-Integer fails there, and its value is not
 * otherwise used.
 */
package map.location;

import java.util.List;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import navbar.NavigationBarOptions;
import bundle.SuspendAction;
import app.bundle.BundleLoadListener;
import app.screen.AppScreensKt;
import app.chat.compose.AppUtils;
import home.HomeViewModel;
import app.viewmodel.AnimatedViewModel;
import app.geometry.UiHelpers;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {

    public final int variant;

    public final String text;

    /**
     * Holds the subtitle String for variant 0, NavigationBarOptions for 1 and LazyListState for 2;
     * invoke casts by variant, so a mismatch raises ClassCastException.
     */
    public final Object primary;

    public final boolean flag;

    /**
     * Holds the label String for variant 0, SuspendAction for 1 and Modifier for 2.
     */
    public final Object secondary;

    /**
     * Holds the onClick Function0 for variant 0, BundleLoadListener for 1 and HomeViewModel for 2.
     */
    public final Object tertiary;

    /**
     * Holds the selected Boolean for variant 0, a List for 1 and AnimatedViewModel for 2.
     */
    public final Object extra;

    public final int changedFlags;

    public DialogLambda(String type, boolean flag, LazyListState most, Modifier conversationList, HomeViewModel homeViewModel, AnimatedViewModel composables, int changedFlags) {
        this.variant = 2;
        this.text = type;
        this.flag = flag;
        this.primary = most;
        this.secondary = conversationList;
        this.tertiary = homeViewModel;
        this.extra = composables;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        switch (currentVariant) {
            case 0:
                // ORs 1 into the stored flags before ComposerUtils.updateChangedFlags, so 6
                // becomes 7; all three branches do the same.
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function0 tertiary = (Function0) this.tertiary;
                Boolean extra = (Boolean) this.extra;
                AppUtils.SelectableRow(this.text, (String) this.primary, this.flag, (String) this.secondary, tertiary, extra, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int screenChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SuspendAction secondary = (SuspendAction) this.secondary;
                String text = this.text;
                List extraList = (List) this.extra;
                AppScreensKt.ReactHostScreen((NavigationBarOptions) this.primary, secondary, (BundleLoadListener) this.tertiary, this.flag, text, extraList, composer, screenChanged);
                return Unit.INSTANCE;
            default:
                int sheetChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                HomeViewModel homeViewModel = (HomeViewModel) this.tertiary;
                AnimatedViewModel animatedViewModel = (AnimatedViewModel) this.extra;
                UiHelpers.UrlBottomSheet(this.text, this.flag, (LazyListState) this.primary, (Modifier) this.secondary, homeViewModel, animatedViewModel, composer, sheetChanged);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor: padding goes to flag and message goes to text, and ReactHostScreen
     * receives them in flag-then-text order.
     */
    public DialogLambda(NavigationBarOptions options, SuspendAction suspendAction, BundleLoadListener bundleLoadListener, boolean padding, String message, List loadingPlaceholder, int changedFlags) {
        this.variant = 1;
        this.primary = options;
        this.secondary = suspendAction;
        this.tertiary = bundleLoadListener;
        this.flag = padding;
        this.text = message;
        this.extra = loadingPlaceholder;
        this.changedFlags = changedFlags;
    }

    public DialogLambda(String title, String subtitle, boolean flag, String label, Function0 onClick, Boolean selected, int changedFlags) {
        this.variant = 0;
        this.text = title;
        this.primary = subtitle;
        this.flag = flag;
        this.secondary = label;
        this.tertiary = onClick;
        this.extra = selected;
        this.changedFlags = changedFlags;
    }
}
