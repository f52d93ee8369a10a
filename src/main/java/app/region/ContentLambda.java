/*
 * A Compose restart lambda taking (composer, changed). It captures up to seven arguments plus
 * flags and forwards them to one of six composable functions, chosen by mode. The general
 * constructor accepts any mode, while the typed constructors fix mode 1, 4 or 5. Each mode stores
 * different types in the same Object slots, so the constructor and mode must match the casts in
 * invoke or a ClassCastException follows. The changed argument is unboxed and ignored; the flags
 * that are forwarded are updateChangedFlags(flags | 1).
 */
package app.region;

import app.chat.ChatInputBar;

import app.graphics.BrushSpec;

import androidx.compose.runtime.Composer;
import app.compose.ComposerUtils;

import app.util.MiscUtils;

import app.dalradex.CountryPickerKt;

import app.onboarding.OnboardingKt;
import app.onboarding.OnboardingViewModel;
import app.onboarding.PendingSite;

import privacy.PrivacyScreenState;

import app.compose.util.ComposeUtil;

import app.media.MediaItem;

import app.dialog2.DialogCloseIcon;

import app.chat.card.LoadState;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.internal.ComposableLambda;

import ui.state.UiState;

import app.selection.SelectionState;

import app.parcel.ParcelWriter;

import androidx.compose.ui.Modifier;

import com.ok.intl.feature.city.site.data.Location;
import com.ok.intl.feature.city.site.data.Site;
import com.dortefen.service.api.locale.CountryInfo;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {
   public final Function getCallbackA;
   public final Function getCallbackB;
   public final Object getFifth;
   public final Object getFirst;
   /**
    * The captured call-site flags. Every branch of invoke ORs in 1 before passing the result
    * through updateChangedFlags.
    */
   public final int getFlags;
   public final Object getFourth;
   public final Object getSecond;
   public final Object getThird;
   // Selects which composable function invoke() forwards the captured arguments to.
   public final int mode;

   /**
    * The caller must fill the slots in the order that the mode's case in invoke casts them. For
    * example, mode 3 expects first Modifier, second SelectionState, third List, fourth String,
    * callbackA and callbackB Function1, and fifth PagerState.
    */
   public ContentLambda(Object first, Object second, Object third, Object fourth, Function callbackA, Function callbackB, Object fifth, int flags, int mode) {
      this.mode = mode;
      this.getFirst = first;
      this.getSecond = second;
      this.getThird = third;
      this.getFourth = fourth;
      this.getCallbackA = callbackA;
      this.getCallbackB = callbackB;
      this.getFifth = fifth;
      this.getFlags = flags;
   }

   /**
    * Mode 5 is served by the default branch of invoke. The first Function3 goes in third and the
    * second Function3 in callbackB.
    */
   public ContentLambda(BrushSpec brushSpec, LoadState loadState, Function0 callbackA, Function3 third, Function3 callbackB, Function2 fourth, ComposableLambda content, int flags) {
      this.mode = 5;
      this.getFirst = brushSpec;
      this.getSecond = loadState;
      this.getCallbackA = callbackA;
      this.getThird = third;
      this.getCallbackB = callbackB;
      this.getFourth = fourth;
      this.getFifth = content;
      this.getFlags = flags;
   }

   /**
    * Mode 4 maps its arguments onto the slots in the order that InputBar takes its parameters.
    */
   public ContentLambda(MediaItem mediaItem, String text, Function1 third, Function0 callbackA, Function1 fourth, Function1 callbackB, Modifier modifier, int flags) {
      this.mode = 4;
      this.getFirst = mediaItem;
      this.getSecond = text;
      this.getThird = third;
      this.getCallbackA = callbackA;
      this.getFourth = fourth;
      this.getCallbackB = callbackB;
      this.getFifth = modifier;
      this.getFlags = flags;
   }

   /**
    * Mode 1 stores the Function1 in second, the site list in third and the selected Site in
    * fourth, matching showSiteSelectorSheet's order.
    */
   public ContentLambda(UiState uiState, Function0 callbackA, Function0 callbackB, Function1 second, List sites, Site site, Modifier modifier, int flags) {
      this.mode = 1;
      this.getFirst = uiState;
      this.getCallbackA = callbackA;
      this.getCallbackB = callbackB;
      this.getSecond = second;
      this.getThird = sites;
      this.getFourth = site;
      this.getFifth = modifier;
      this.getFlags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.mode) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // The flags passed on come only from the captured value; the composer is the only thing
         // taken from the invocation.
         MiscUtils.CountryLanguageDialog((Pair)this.getFirst, (CountryInfo)this.getSecond, (Location)this.getThird, (Function2)this.getFourth, (Function0)this.getCallbackA, (Function0)this.getCallbackB, (DialogCloseIcon)this.getFifth, composer, ComposerUtils.updateChangedFlags(this.getFlags | 1));
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         CountryPickerKt.showSiteSelectorSheet((UiState)this.getFirst, (Function0)this.getCallbackA, (Function0)this.getCallbackB, (Function1)this.getSecond, (List)this.getThird, (Site)this.getFourth, (Modifier)this.getFifth, composer, ComposerUtils.updateChangedFlags(this.getFlags | 1));
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // Here the fifth slot carries a Function1, not a Modifier or other UI argument.
         OnboardingKt.OnboardingContent((OnboardingViewModel)this.getFirst, (PendingSite)this.getSecond, (PrivacyScreenState)this.getThird, (List)this.getFourth, (Function0)this.getCallbackA, (Function0)this.getCallbackB, (Function1)this.getFifth, composer, ComposerUtils.updateChangedFlags(this.getFlags | 1));
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ParcelWriter.writeParcel((Modifier)this.getFirst, (SelectionState)this.getSecond, (List)this.getThird, (String)this.getFourth, (Function1)this.getCallbackA, (Function1)this.getCallbackB, (PagerState)this.getFifth, composer, ComposerUtils.updateChangedFlags(this.getFlags | 1));
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ChatInputBar.InputBar((MediaItem)this.getFirst, (String)this.getSecond, (Function1)this.getThird, (Function0)this.getCallbackA, (Function1)this.getFourth, (Function1)this.getCallbackB, (Modifier)this.getFifth, composer, ComposerUtils.updateChangedFlags(this.getFlags | 1));
         return Unit.INSTANCE;
      }
      // Handles mode 5 and any mode value outside 0 to 4. The slots are cast to
      // ChatMessageContent's parameter types.
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ComposeUtil.ChatMessageContent((BrushSpec)this.getFirst, (LoadState)this.getSecond, (Function0)this.getCallbackA, (Function3)this.getThird, (Function3)this.getCallbackB, (Function2)this.getFourth, (ComposableLambda)this.getFifth, composer, ComposerUtils.updateChangedFlags(this.getFlags | 1));
         return Unit.INSTANCE;
      }
      }
   }
}
