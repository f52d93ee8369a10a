/*
 * Holds the arguments of one composable call so it can be run again later as a Function2 that
 * takes a Composer and an Integer. A constructor stores up to four arguments in firstArg,
 * secondArg, thirdArg and composer, plus the caller's changed mask. Some constructors fix kind
 * themselves and others take it from the caller. invoke switches on kind, casts each stored field
 * back to the type its target composable expects, and calls it with the given Composer and a
 * recomputed mask. The slot each argument lands in differs per kind, so the constructor and kind
 * must agree or the casts in invoke throw.
 */
package app.router;

import privacy.PrivacyScreenState;

import app.startup.AppUtil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.HomeTabsViewModel;

import favorite.FavoriteViewModel;

import home.HomeViewModel;

import app.chat.compose.ChatComposeHelpers;

import app.chat.compose.AppUtils;

import androidx.compose.ui.Modifier;

import app.media3.MediaPickerViewModel;

import app.city3.CityViewModel;

import app.util5.ReactUtils;

import app.dispatch9.StoreViewModel;

import app.banner.UpdateViewModel;

import app.login2.ActionType;

import app.login2.LoginStageState;

import app.chat.media.ScreenViewModel;

import app.chat.media.ChatMediaState;

import login.VerifyCodeViewModel;

import login.LoginViewModel;

import login.PasswordViewModel;

import login.EmailVerificationViewModel;

import app.ui3.StateHolder;

import app.ui3.IndexedSource;

import auth.state.ChangePwdState;

import auth.state.EmailLoginState;

import auth.state.EmailRegistState;

import app.dialog2.DialogCloseIcon;

import androidx.compose.foundation.lazy.LazyListState;

import app.chat.retry.ChatViewModel;

import androidx.compose.foundation.lazy.LazyListState;

import scroll.ScrollHolder;

import androidx.compose.foundation.pager.PagerState;

import app.executor3.CrashState;

import app.ui.util.ViewHelpers;

import app.util.MiscUtils;

import chat.ChatComposables;

import app.screen.AppScreensKt;

import app.ui.ChatComposeUtils;

import app.post.ui.ComposeUtils;

import app.chat.util.ChatUtils;

import app.chat.util2.CommonUtils;

import ui.ComposeUi;

import common.ListCopier;

import chat.ChatInputBar;

import config.ListConfig;

import menu.MenuItemModel;

import splash.SplashViewModel;

import com.ok.intl.feature.city.site.data.Location;

import android.content.Context;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of several composables with the captured arguments and updated changed flags.
 */
public final class ComposeCallAdapter implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * First stored argument. Depending on kind it is a view model, a state object, a callback, a
     * Location, an ArrayList or an Integer icon; invoke casts it back per case.
     */
    public final Object firstArg;
    /**
     * Often the String text or title, but case 12 casts it to a Function1, cases 5, 6 and 11 to a
     * view model, and case 20 to a Context.
     */
    public final Object thirdArg;
    /**
     * Not the Composer given to invoke. Most cases cast it to a Modifier; others cast it to
     * ActionType, Function0, Function1, Function2, MediaPickerViewModel or DialogCloseIcon.
     */
    public final Object composer;
    /**
     * Fourth stored argument, usually a List, a callback, a Context or a view model; its type is
     * fixed only by the cast in the matching case.
     */
    public final Object secondArg;
    /**
     * Caller's changed mask, kept unchanged. Each branch of invoke ORs in 1 before passing it to
     * updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Fixes kind 7. Case 7 passes modifier, location, list and content to LanguageList in this
     * same order.
     */
    public ComposeCallAdapter(Modifier modifier, Location location, List list, Function2 content, int changedFlags) {
        this.kind = 7;
        this.composer = modifier;
        this.firstArg = location;
        this.secondArg = list;
        this.thirdArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Lets the caller choose kind. This slot layout (text in thirdArg, callback in secondArg) fits
     * the casts of cases 2, 24, 25 and 27. In those cases firstArg is, in turn, a Spanned, a
     * MenuItemModel, an Integer icon and a Function0.
     */
    public ComposeCallAdapter(Modifier modifier, String text, Object firstArg, Function0 callback, int changedFlags, int kind) {
        this.kind = kind;
        this.composer = modifier;
        this.thirdArg = text;
        this.firstArg = firstArg;
        this.secondArg = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 12. Case 12 hands OptionList the modifier, the list, then the two Function1
     * listeners, keeping the constructor's order.
     */
    public ComposeCallAdapter(Modifier modifier, List list, Function1 firstArg, Function1 thirdArg, int changedFlags) {
        this.kind = 12;
        this.composer = modifier;
        this.secondArg = list;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 28, which has no case of its own, so invoke's default branch runs. It reads
     * firstArg, thirdArg, secondArg, which restores this constructor's parameter order for
     * ChatInputBar.Content.
     */
    public ComposeCallAdapter(Modifier modifier, Function0 firstArg, Function0 thirdArg, Function0 secondArg, int changedFlags) {
        this.kind = 28;
        this.composer = modifier;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 10. ItemList receives viewModel, modifier, text and list in the constructor's
     * order.
     */
    public ComposeCallAdapter(StoreViewModel viewModel, Modifier modifier, String text, List list, int changedFlags) {
        this.kind = 10;
        this.firstArg = viewModel;
        this.composer = modifier;
        this.thirdArg = text;
        this.secondArg = list;
        this.changedFlags = changedFlags;
    }

    /**
     * Differs from the next overload in two ways. Its fourth parameter is typed Modifier, and it
     * swaps where the last two objects go: the third parameter goes to secondArg and the Modifier
     * to composer. Java picks this overload whenever the fourth argument's static type is
     * Modifier. A caller must therefore order the arguments for this layout, as in cases 0, 5, 9
     * and 16.
     */
    public ComposeCallAdapter(Object firstArg, Object thirdArg, Object secondArg, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.composer = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the third parameter in composer and the fourth in secondArg. This fits kinds whose
     * composer slot is not a Modifier, such as 6 (Function2), 8 (MediaPickerViewModel) and 13
     * (Function0).
     */
    public ComposeCallAdapter(Object firstArg, Object thirdArg, Object composer, Object secondArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.composer = composer;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 17. Case 17 passes text, state, actionType and viewModel to SectionContent in
     * this order.
     */
    public ComposeCallAdapter(String text, ChangePwdState state, ActionType actionType, LoginViewModel viewModel, int changedFlags) {
        this.kind = 17;
        this.thirdArg = text;
        this.firstArg = state;
        this.composer = actionType;
        this.secondArg = viewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1. SearchField receives text, the two Function1 callbacks, then modifier.
     */
    public ComposeCallAdapter(String text, Function1 firstArg, Function1 secondArg, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.thirdArg = text;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.composer = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the list first and stores it in secondArg. This matches case 4, where secondArg is the
     * list, firstArg a Function0, thirdArg a Function1 and composer a DialogCloseIcon.
     */
    public ComposeCallAdapter(List list, Object firstArg, Object thirdArg, Object composer, int changedFlags, int kind) {
        this.kind = kind;
        this.secondArg = list;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.composer = composer;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3. ChipsRow receives pagerState, then the list in secondArg, then the list in
     * thirdArg, then modifier.
     */
    public ComposeCallAdapter(PagerState pagerState, List secondArg, List thirdArg, Modifier modifier, int changedFlags) {
        this.kind = 3;
        this.firstArg = pagerState;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.composer = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Expects a Composer and an Integer. A non-Integer second argument throws ClassCastException
     * and null throws NullPointerException, before anything is drawn. Every branch returns
     * Unit.INSTANCE once the composable returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        // Cases 0 to 27 each name one composable; any other kind, 28 included, falls to default.
        // If a kind was built with fields of the wrong types, the first failing cast throws
        // ClassCastException and the composable never runs.
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 happens before updateChangedFlags adjusts the mask for the new
                // call. For example, a captured mask of 6 (binary 110) goes in as 7 (binary 111).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.thirdArg;
                // Passes the SplashViewModel, the String, the Modifier and the List in that order,
                // as stored by the Modifier-typed overload.
                MiscUtils.AppNavHost((SplashViewModel) this.firstArg, str, (Modifier) this.composer, (List) this.secondArg, composer1, flags);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str2 = (String) this.thirdArg;
                Object firstCallback = this.firstArg;
                Object secondCallback = this.secondArg;
                // This MiscUtils is the one in app.core. It differs from the imported MiscUtils
                // that cases 0 and 7 call.
                app.core.MiscUtils.SearchField(str2, (Function1) firstCallback, (Function1) secondCallback, (Modifier) this.composer, composer2, flags2);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // firstArg must be a Spanned here, not a plain String, or the cast throws.
                AppUtils.AgreementDialog((Modifier) this.composer, (String) this.thirdArg, (Spanned) this.firstArg, (Function0) this.secondArg, composer3, flags3);
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both lists are passed, secondArg before thirdArg, matching the kind 3
                // constructor.
                CommonUtils.ChipsRow((PagerState) this.firstArg, (List) this.secondArg, (List) this.thirdArg, (Modifier) this.composer, composer4, flags4);
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Reads the fields in the order secondArg, firstArg, thirdArg, composer, which is
                // the order the list-first constructor takes them.
                AppUtils.ListDialog((List) this.secondArg, (Function0) this.firstArg, (Function1) this.thirdArg, (DialogCloseIcon) this.composer, composer5, flags5);
                unit = Unit.INSTANCE;
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Cases 5 and 6 share the view model slots. Here the composer slot is read as a
                // Modifier, while case 6 reads the same slot as a Function2.
                ChatComposeHelpers.FavoriteEntryPoint((FavoriteViewModel) this.firstArg, (HomeTabsViewModel) this.thirdArg, (Modifier) this.composer, (LazyListState) this.secondArg, composer6, flags6);
                unit = Unit.INSTANCE;
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The Function2 in composer is handed to ScreenScaffold, presumably as its
                // content; the LazyListState comes from secondArg.
                ChatComposeHelpers.ScreenScaffold((FavoriteViewModel) this.firstArg, (HomeTabsViewModel) this.thirdArg, (Function2) this.composer, (LazyListState) this.secondArg, composer7, flags7);
                unit = Unit.INSTANCE;
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object location = this.firstArg;
                // The Location kept in firstArg goes second, after the Modifier.
                MiscUtils.LanguageList((Modifier) this.composer, (Location) location, (List) this.secondArg, (Function2) this.thirdArg, composer8, flags8);
                unit = Unit.INSTANCE;
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Context context = (Context) this.secondArg;
                // The Context comes from secondArg and the MediaPickerViewModel from the composer
                // slot.
                ViewHelpers.ImageLoadEffect((ScrollHolder) this.firstArg, (MutableState) this.thirdArg, (MediaPickerViewModel) this.composer, context, composer9, flags9);
                unit = Unit.INSTANCE;
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Casts firstArg to home.HomeThemeData by its full name, since that type is not
                // imported.
                ComposeUtils.HeaderSection((home.HomeThemeData) this.firstArg, (CityViewModel) this.thirdArg, (HomeViewModel) this.secondArg, (Modifier) this.composer, composer10, flags10);
                unit = Unit.INSTANCE;
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str3 = (String) this.thirdArg;
                List list = (List) this.secondArg;
                // Same argument order as the kind 10 constructor.
                ReactUtils.ItemList((StoreViewModel) this.firstArg, (Modifier) this.composer, str3, list, composer11, flags11);
                unit = Unit.INSTANCE;
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object updateViewModel = this.firstArg;
                HomeViewModel homeViewModel = (HomeViewModel) this.thirdArg;
                Modifier modifier = (Modifier) this.composer;
                // The list in secondArg goes first, ahead of the UpdateViewModel, the
                // HomeViewModel and the Modifier.
                ListCopier.UpdateSection((List) this.secondArg, (UpdateViewModel) updateViewModel, homeViewModel, modifier, composer12, flags12);

                unit = Unit.INSTANCE;
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object firstListener = this.firstArg;
                Function1 secondListener = (Function1) this.thirdArg;
                // firstArg is cast to Function1 only at the call, after thirdArg's listener is
                // cast.
                ComposeUi.OptionList((Modifier) this.composer, (List) this.secondArg, (Function1) firstListener, secondListener, composer13, flags13);
                unit = Unit.INSTANCE;
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object firstAction = this.firstArg;
                Function1 resultCallback = (Function1) this.secondArg;
                // Passes three Function0 actions (firstArg, thirdArg, composer) and then the
                // Function1 in secondArg.
                ChatUtils.PermissionDialogContent((Function0) firstAction, (Function0) this.thirdArg, (Function0) this.composer, resultCallback, composer14, flags14);
                unit = Unit.INSTANCE;
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // PrivacyScreenState comes first, then two Function0 values from thirdArg and
                // composer, then the Function1 in secondArg.
                ListCopier.PrivacyScreen((PrivacyScreenState) this.firstArg, (Function0) this.thirdArg, (Function0) this.composer, (Function1) this.secondArg, composer15, flags15);
                unit = Unit.INSTANCE;
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object stageState = this.firstArg;
                Function1 stageCallback = (Function1) this.thirdArg;
                // After the LoginStageState come three Function1 callbacks, from thirdArg,
                // composer and secondArg in that order.
                ChatComposeHelpers.StageTransition((LoginStageState) stageState, stageCallback, (Function1) this.composer, (Function1) this.secondArg, composer16, flags16);
                unit = Unit.INSTANCE;
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The Function0 in secondArg precedes the Modifier in composer.
                AppUtil.chatScreenContent((ScreenViewModel) this.firstArg, (ChatMediaState) this.thirdArg, (Function0) this.secondArg, (Modifier) this.composer, composer17, flags17);
                unit = Unit.INSTANCE;
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This AppUtils is the one in app.exif. It differs from the app.chat.compose
                // AppUtils that cases 2 and 4 use.
                app.exif.AppUtils.SectionContent((String) this.thirdArg, (ChangePwdState) this.firstArg, (ActionType) this.composer, (LoginViewModel) this.secondArg, composer18, flags18);
                unit = Unit.INSTANCE;
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The Function1 comes from the composer slot and the Context from secondArg.
                AppScreensKt.StageActions((PasswordViewModel) this.firstArg, (EmailLoginState) this.thirdArg, (Function1) this.composer, (Context) this.secondArg, composer19, flags19);
                unit = Unit.INSTANCE;
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The view model is followed by three Function1 callbacks, read as thirdArg,
                // composer, secondArg.
                ChatComposeUtils.StageNavigationHost((EmailVerificationViewModel) this.firstArg, (Function1) this.thirdArg, (Function1) this.composer, (Function1) this.secondArg, composer20, flags20);
                unit = Unit.INSTANCE;
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here thirdArg holds a Context, not text, and the composer slot holds an
                // ActionType.
                ChatComposables.SettingsContent((VerifyCodeViewModel) this.firstArg, (Context) this.thirdArg, (ActionType) this.composer, (EmailRegistState) this.secondArg, composer21, flags21);
                unit = Unit.INSTANCE;
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Cases 21 and 22 share the StateHolder and the two Function1 slots. Only the
                // first argument differs: an IndexedSource here, a LazyListState in case 22.
                CrashState.IndexedContent((IndexedSource) this.firstArg, (StateHolder) this.thirdArg, (Function1) this.composer, (Function1) this.secondArg, composer22, flags22);
                unit = Unit.INSTANCE;
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The LazyListState is read from firstArg here, whereas case 26 reads one from
                // thirdArg.
                CrashState.StateContent((LazyListState) this.firstArg, (StateHolder) this.thirdArg, (Function1) this.composer, (Function1) this.secondArg, composer23, flags23);
                unit = Unit.INSTANCE;
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags24 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object items = this.firstArg;
                Function1 itemCallback = (Function1) this.composer;
                Object listConfig = this.secondArg;
                // Casts firstArg to ArrayList, not just List, so any other List implementation
                // stored there throws ClassCastException.
                ListCopier.SelectableList((ArrayList) items, (Function0) this.thirdArg, itemCallback, (ListConfig) listConfig, composer24, flags24);
                unit = Unit.INSTANCE;
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags25 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object menuItem = this.firstArg;
                Object onClick = this.secondArg;
                // Passes the MenuItemModel, the String, the Modifier, then the Function0 click
                // handler from secondArg.
                app.exif.AppUtils.MenuItem((MenuItemModel) menuItem, (String) this.thirdArg, (Modifier) this.composer, (Function0) onClick, composer25, flags25);
                unit = Unit.INSTANCE;
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags26 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object icon = this.firstArg;
                // The boxed Integer in firstArg is passed as an Integer, after the Modifier and
                // the String.
                AppScreensKt.ImageButton((Modifier) this.composer, (String) this.thirdArg, (Integer) icon, (Function0) this.secondArg, composer26, flags26);
                unit = Unit.INSTANCE;
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags27 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object action = this.secondArg;
                Function0 onAction = (Function0) action;
                Modifier modifier2 = (Modifier) this.composer;
                // The Function0 from secondArg goes before the Modifier from composer.
                ChatComposeUtils.ScrollableMessageList((ChatViewModel) this.firstArg, (LazyListState) this.thirdArg, onAction, modifier2, composer27, flags27);
                unit = Unit.INSTANCE;
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags28 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object primaryAction = this.firstArg;
                Object title = this.thirdArg;
                // The Function0 in firstArg is passed before the one in secondArg, with the String
                // title between the Modifier and them.
                app.core.helpers.AppUtils.showTitleBarWithSearch((Modifier) this.composer, (String) title, (Function0) primaryAction, (Function0) this.secondArg, composer28, flags28);
                unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags29 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object firstHandler = this.firstArg;
                Object secondHandler = this.thirdArg;
                Object thirdHandler = this.secondArg;
                // Handles kind 28 and every other kind with no case. It reads the Function0
                // handlers as firstArg, thirdArg, secondArg.
                ChatInputBar.Content((Modifier) this.composer, (Function0) firstHandler, (Function0) secondHandler, (Function0) thirdHandler, composer29, flags29);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
