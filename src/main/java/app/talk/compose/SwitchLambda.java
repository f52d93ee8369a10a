/*
 * Stores five untyped argument slots, a flags value and a variant. On each call it casts the slots
 * to the parameter types of one of eleven composables chosen by the variant, then calls it with
 * the Composer and the adjusted flags. The meaning of each slot depends entirely on the variant.
 * The seven-argument constructor fills the slots generically, while the two six-argument
 * constructors fix variants 4 and 7 and place a Modifier in the first slot. Type errors surface
 * only when invoke runs, as ClassCastException, not at construction.
 */
package app.talk.compose;

import com.ok.intl.feature.city.site.data.Location;
import com.ok.intl.feature.im.talk.ui.TalkListComposables;
import com.ok.intl.feature.im.talk.ui.TalkListItem;
import com.ok.intl.feature.main.screen.home.ui.stream.HomeStreamComposables;
import com.ok.intl.login.settings.account.EditProfileParams;
import com.dortefen.service.api.locale.CountryInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import apputils.AppUtils;
import chat.ChatComposables;
import client.ClientHelper;
import androidx.compose.runtime.internal.ComposableLambda;
import app.dispatch5.ControlRegistry;
import details.InfoRowState;
import app.ui.lazy.Group;
import app.home.stream.HomeStreamViewModel;
import location.MiscUtils;
import login.LoginViewModel;
import app.mapcard.MapCardViewModel;
import maputil.AppUtl;
import app.map3.MapViewModel;
import app.onboarding.OnboardingViewModel;
import app.mapload.LoadMoreState;
import parcel.ParcelWriter;
import privacy.PrivacyScreenState;
import account.profile.edit.EditProfileViewModel;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.screen.AppScreensKt;
import state.ScreenStateHolder;
import ok.feature.lambda.TalkListHandler;
import androidx.compose.ui.Modifier;

public final class SwitchLambda implements Function2 {
    // selects which composable this lambda calls
    public final int variant;
    /**
     * Slots carry no type; each case below casts them, and a null slot passes any cast and reaches
     * the composable as null.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Base flags; every case sets bit 0 before updateChangedFlags, so changed 2 is passed in as 3.
     */
    public final int changed;

    /**
     * Generic constructor for any variant; the caller must put each value in the slot the chosen
     * case casts it from.
     */
    public SwitchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Values 0 to 9 have their own cases; every other value, including negatives, falls to the
        // MapContent default.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                TalkListHandler handler = (TalkListHandler) fourth;
                ComposableLambda content = (ComposableLambda) fifth;
                // Slots map straight across here: first Modifier, second TalkListItem, third
                // ControlRegistry, fourth handler, fifth content lambda.
                TalkListComposables.SwipeableTalkListItem((Modifier) first, (TalkListItem) this.second,
                        (ControlRegistry) third, handler, content, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                // Slot order is Pair, CountryInfo, Location, a two-argument function, then a
                // no-argument callback.
                MiscUtils.LocationInfoCard((Pair) first, (CountryInfo) this.second, (Location) third,
                        (Function2) fourth, (Function0) fifth, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                String second = (String) this.second;
                String fourth = (String) this.fourth;
                InfoRowState fifth = (InfoRowState) this.fifth;
                // All slots but the fifth must be Strings; the fifth must be an InfoRowState.
                ParcelWriter.InfoSection((String) first, second, (String) third, fourth, fifth, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                Function1 fourth = (Function1) this.fourth;
                List fifth = (List) this.fifth;
                // Needs a HomeStreamViewModel first, then two Strings, a Function1 and a List in
                // the last slot.
                HomeStreamComposables.HomeStreamSection((HomeStreamViewModel) first, (String) this.second,
                        (String) third, fourth, fifth, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                Function1 fifth = (Function1) this.fifth;
                Modifier modifier = (Modifier) first;
                // The Modifier sits in the first slot but is passed fifth, matching the
                // six-argument constructor that fixes variant 4.
                HomeStreamComposables.HomeStreamContent((String) this.second, (String) third, (List) fourth,
                        fifth, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                OnboardingViewModel viewModel = (OnboardingViewModel) first;
                Function0 fourth = (Function0) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                // Slot three is cast to Function0 and slot five to Function1; swapping them
                // compiles but fails at invoke.
                ClientHelper.PrivacyScreen(viewModel, (PrivacyScreenState) this.second, (Function0) third, fourth,
                        fifth, composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                Function1 fourth = (Function1) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                // Slot one is a String and slot two a LoginViewModel; slots three to five are all
                // cast to Function1.
                AppScreensKt.StageScreen((String) first, (LoginViewModel) this.second, (Function1) third, fourth,
                        fifth, composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) first;
                Function1 fifth = (Function1) this.fifth;
                // As in variant 4, the Modifier from the first slot moves to another position,
                // here the fourth argument; the variant 7 constructor fills the slots this way.
                ChatComposables.MessageList((List) this.second, (LoadMoreState) third, (Group) fourth, modifier,
                        fifth, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                // Expects Modifier, EditProfileParams, ScreenStateHolder, EditProfileViewModel and
                // a Function1, in slot order.
                android.support.v4.media.session.b_2.f((Modifier) first, (EditProfileParams) this.second,
                        (ScreenStateHolder) third, (EditProfileViewModel) fourth, (Function1) fifth, composer,
                        updated);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                // Slots three to five are each cast to raw List, so element types are not checked
                // at this point.
                AppUtl.MapCardContent((MapCardViewModel) first, (String) this.second, (List) third, (List) fourth,
                        (List) fifth, composer, updated);
                return Unit.INSTANCE;
            }
            // Expects a MapViewModel, three Lists and a String last, unlike variant 9, where the
            // String comes second.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updated = ComposerUtils.updateChangedFlags(changed | 1);
                AppUtils.MapContent((MapViewModel) first, (List) this.second, (List) third, (List) fourth,
                        (String) fifth, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant 4 and stores modifier in the first slot, so callers pass arguments in
     * HomeStreamContent's own order.
     */
    public SwitchLambda(String second, String third, List fourth, Function1 fifth, Modifier modifier, int changed) {
        this.variant = 4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = modifier;
        this.changed = changed;
    }

    /**
     * Fixes variant 7 with the Modifier kept in the first slot; arguments follow MessageList's
     * parameter order.
     */
    public SwitchLambda(List second, LoadMoreState third, Group fourth, Modifier modifier, Function1 fifth, int changed) {
        this.variant = 7;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = modifier;
        this.fifth = fifth;
        this.changed = changed;
    }
}
