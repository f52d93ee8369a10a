package ok.feature.lambda;

import app.map2.MapLocationViewModel;

import androidx.compose.runtime.MutableState;

import favorite.FavoriteViewModel;

import android.content.Context;

import app.login.policy.AuthViewModel;
import app.carrier.CarrierViewModel;
import chat.ChatComposables;
import app.chat.util.ChatUtils;
import app.dalradex.CountryPickerKt;
import app.client.ClientHelper;
import app.client.actions.ClientActions;
import app.client.state.ClientUiState;
import gallery.ImageGalleryData;
import app.media2.ViewModelStub;
import app.home.banner.ListCopier;
import app.gallery.ImageItem;
import app.image.preview.ImagePreviewComposables;
import login.LoginViewModel;
import app.ui.ChatComposeUtils;
import app.login2.ActionType;
import app.login.ui.LoginComposables;
import app.map.CursorColumnUtils;
import app.map.state.LocationPickerState;
import app.map.state.MapLocationState;
import app.onboarding.OnboardingViewModel;
import app.onboarding.model.OnboardingStep;
import app.onboarding.steps.Logger2;
import app.ui2.PageComponents;
import app.panels.PanelComposables;
import app.actions.VerificationCodeKt;
import auth.state.EmailRegistState;
import app.screen.AppScreensKt;
import app.ui.common.ComposeUi;
import app.ui.dialogs.DialogComposables;
import app.ui.helpers.ComposeUtils;
import app.ui.options.MiscUtils;
import app.ui.screens.AppUtils;
import app.chat.compose.ChatComposeHelpers;
import app.chat.compose.ScreenFlashUtils;
import app.web.WebViewConfig;

import com.ok.intl.feature.city.site.data.Site;
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData;
import com.ok.intl.feature.main.screen.home.data.HomeBannerItem;
import com.ok.intl.login.passport.model.LoginPageConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.util.ViewHelpers;

/**
 * kind picks which composable invoke forwards the three stored arguments to. changedBits is
 * forwarded with every call.
 */
public final class ParamsLambda implements Function2 {

    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int changedBits;
    public final int kind;

    /**
     * The arguments are stored as Object, so a wrong type only fails with ClassCastException when
     * invoke runs, not here. This overload takes its first parameter as arg1 and its second, the
     * androidx.compose.ui.Modifier, as arg0.
     */
    public ParamsLambda(Object arg1, androidx.compose.ui.Modifier arg0, Object arg2, int changedBits, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        // Every case passes changedBits | 1 through J0.e_2.I, so the lowest bit is always set: 6
        // becomes 7, and 7 stays 7.
        switch (kind) {
            case 0: {
                // changed is touched only by the following line in each case. A null throws
                // NullPointerException, a non-Integer throws ClassCastException, and its value is
                // otherwise unused.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // Kind 0 needs a V0.o_2 in arg0, a TalkListViewModel in arg1 and an m0.y_2 in
                // arg2.
                AppScreensKt.ListScreen((androidx.compose.ui.Modifier) this.arg0, (TalkListViewModel) this.arg1, (androidx.compose.foundation.lazy.LazyListState) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                // Kind 1 needs a List, a String and a Function1, in slot order.
                ChatComposables.ItemList((List) this.arg0, (String) this.arg1, (Function1) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                MiscUtils.OptionRow((String) this.arg0, (String) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                ScreenFlashUtils.FlashSection((String) this.arg0, (List) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                ClientHelper.ClientSection((String) this.arg0, (ClientUiState) this.arg1, (ClientActions) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                // Kinds 5 and 6 both call into CursorColumnUtils. Only kind 5 takes a view model,
                // in arg1.
                CursorColumnUtils.MapLocationScreen((Function0) this.arg0, (MapLocationViewModel) this.arg1, (MapLocationState) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                CursorColumnUtils.LocationPicker((Function0) this.arg0, (Function1) this.arg1, (LocationPickerState) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                AppUtils.SearchField((String) this.arg0, (Function1) this.arg1, (Function1) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                ChatUtils.SearchBar((String) this.arg0, (Function2) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // The order differs here: arg1 goes first, then arg0, then arg2.
                ComposeUtils.ViewModelWebView((String) this.arg1, (androidx.compose.ui.Modifier) this.arg0, (WebViewConfig) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                // Kinds 7, 10 and 22 all call into AppUtils, each with its own slot types.
                AppUtils.StageNavigationHost((androidx.compose.ui.Modifier) this.arg0, (List) this.arg1, (Function1) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                ChatComposeHelpers.FavoriteList((androidx.compose.ui.Modifier) this.arg0, (FavoriteViewModel) this.arg1, (androidx.compose.foundation.lazy.grid.LazyGridState) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                ChatComposeHelpers.FavoriteItem((FavoriteItemData) this.arg0, (Function1) this.arg1, (Function1) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                CountryPickerKt.CountryPicker((Function1) this.arg0, (List) this.arg1, (Site) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                PageComponents.ImagePager((ImageGalleryData) this.arg0, (androidx.compose.foundation.pager.PagerState) this.arg1, (Function1) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                PanelComposables.Panel((androidx.compose.ui.Modifier) this.arg0, (Function1) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                ViewHelpers.InputField((androidx.compose.foundation.lazy.LazyListState) this.arg0, (MutableState) this.arg1, (Function1) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                android.support.v4.media.session.b_2.w((ImageItem) this.arg0, (MutableState) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // arg0 goes last here: arg1 first, then arg2, then arg0.
                ImagePreviewComposables.ImagePreview((Context) this.arg1, (ImageItem) this.arg2, (androidx.compose.ui.Modifier) this.arg0, composer, act);
                return Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                ListCopier.HomeBanner((androidx.compose.ui.Modifier) this.arg0, (HomeBannerItem) this.arg1, (ViewModelStub) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                ComposeUi.TitleBar((androidx.compose.ui.Modifier) this.arg0, (String) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                Logger2.GalleryStep((ImageGalleryData) this.arg0, (OnboardingStep) this.arg1, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                AppUtils.ActionList((Function0) this.arg0, (Function0) this.arg1, (List) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 23: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // As in kind 18, arg0 goes last, after arg1 and arg2.
                ClientHelper.OnboardingContent((OnboardingViewModel) this.arg1, (Function1) this.arg2, (androidx.compose.ui.Modifier) this.arg0, composer, act);
                return Unit.INSTANCE;
            }
            case 24: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // arg2 must be a Boolean. A null passes the cast and is forwarded as null.
                DialogComposables.ConfirmDialog((Function0) this.arg0, (Function0) this.arg1, (Boolean) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 25: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                VerificationCodeKt.VerificationCode((Function0) this.arg0, (Function1) this.arg1, (EmailRegistState) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 26: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                LoginComposables.LoginAction((String) this.arg0, (LoginViewModel) this.arg1, (ActionType) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 27: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).intValue();
                int act = J0.e_2.I(this.changedBits | 1);
                ChatComposeUtils.ProtocolText((LoginPageConfig) this.arg0, (AuthViewModel) this.arg1, (Context) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            case 28: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // The order is arg1, then arg0, then arg2.
                ChatComposeUtils.TipsBanner((CarrierViewModel) this.arg1, (androidx.compose.ui.Modifier) this.arg0, (Function0) this.arg2, composer, act);
                return Unit.INSTANCE;
            }
            // Covers every kind outside 0 to 28, negatives included, so an unmatched kind lands
            // here rather than throwing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                int act = J0.e_2.I(this.changedBits | 1);
                // arg0 goes last here as well, after arg1 and arg2.
                ComposeUtils.ViewStateContent((Function0) this.arg1, (androidx.compose.ui.graphics.vector.ImageVector) this.arg2, (androidx.compose.ui.Modifier) this.arg0, composer, act);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This overload stores the third parameter as arg0, the first as arg1 and the second as arg2.
     */
    public ParamsLambda(Object arg1, Object arg2, androidx.compose.ui.Modifier arg0, int changedBits, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.changedBits = changedBits;
    }

    /**
     * This overload stores parameters in slot order, with no reordering.
     */
    public ParamsLambda(Object arg0, Object arg1, Object arg2, int changedBits, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedBits = changedBits;
    }
}
