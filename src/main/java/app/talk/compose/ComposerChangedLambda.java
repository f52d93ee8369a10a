/*
 * Packages a flags value and a variant number into a two-argument callable that renders one
 * parameterless composable. On each call it casts the first argument to Composer and unboxes the
 * second as an Integer. It then dispatches on the variant to one of thirty targets, and each
 * target receives the adjusted flags and the Composer. Both fields are final, so one instance
 * always renders the same composable with the same flags.
 */
package app.talk.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import apputils.AppUtils;
import chat.ChatComposables;
import client.ClientHelper;
import composeui.ComposeUi;
import app.executor3.CrashState;
import cursor.CursorColumnUtils;
import app.chat.compose.ChatComposeHelpers;
import icons.IconUtils;
import input.ChatInputBar;
import lists.ListCopier;
import loading.LoadingUtils;
import map.MapPageComposables;
import parcel.ParcelWriter;
import app.util5.ReactUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.ui.util2.SearchTipsConverter;
import app.compose2.TabsKt;
import app.ui.util.ViewHelpers;
import app.compose.util.ComposeUtil;

/**
 * Callers choose a target only through the variant integer, so the case numbers below form a
 * contract with every place that constructs this class.
 */
public final class ComposerChangedLambda implements Function2 {
    // selects which composable this lambda calls
    public final int variant;
    /**
     * Base flags captured at construction; every call reuses them, so repeated invocations pass
     * identical values.
     */
    public final int changed;

    /**
     * Parameter order is flags first and variant second, the reverse of the field declarations;
     * swapping the two ints at a call site compiles but picks a different composable.
     */
    public ComposerChangedLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    /**
     * Returns Unit.INSTANCE in every case, after the selected composable has run.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        // The first argument must be a Composer, or the cast throws ClassCastException before any
        // composable runs.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Renumbering or reordering these literal cases changes which composable existing callers
        // get, since the variant is chosen by number alone.
        switch (variant) {
            case 0:
                // Each case ORs bit 0 into the stored flags before conversion; for example changed
                // 2 becomes 3 before updateChangedFlags sees it.
                ChatComposables.SkeletonPlaceholder(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            // Example: new ComposerChangedLambda(0, 1) reaches this case and calls SkeletonList
            // with updateChangedFlags(1).
            case 1:
                ChatComposables.SkeletonList(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 2:
                AppUtils.showEmptyIcon(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 3:
                ClientHelper.Header(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 4:
                ReactUtils.ErrorPlaceholder(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 5:
                // Same shape as the other cases: only the adjusted flags and the Composer are
                // passed.
                android.support.v4.media.session.b_2.u(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 6:
                LoadingUtils.LoadingSkeleton(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 7:
                CrashState.CrashContent(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 8:
                ChatInputBar.EmptyInput(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 9:
                ChatInputBar.InputDivider(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 10:
                TabsKt.Divider(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 11:
                ComposeUi.Content(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 12:
                ViewHelpers.PlaceholderIcon(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 13:
                IconUtils.showImageIcon(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 14:
                IconUtils.showPlaceholderBlock(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 15:
                SearchTipsConverter.Placeholder(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 16:
                SearchTipsConverter.ImageIcon(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 17:
                ChatComposables.HintText(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 18:
                ParcelWriter.Footer(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 19:
                CursorColumnUtils.CursorColumn(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 20:
                CursorColumnUtils.CursorColumnHeader(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 21:
                SearchTipsConverter.PermissionGate(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 22:
                ListCopier.Content(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 23:
                ChatComposables.IconPlaceholder(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 24:
                ChatComposables.DimmedOverlay(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 25:
                MapPageComposables.MapPlaceholder(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 26:
                ChatComposables.LoadingSection(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 27:
                ChatComposables.DividerSection(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 28:
                ChatComposeHelpers.ViewEffect(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            // Catches variant 29 and every value outside 0 to 28, negatives included, so an
            // unknown variant renders EmptyPlaceholder rather than failing.
            default:
                ComposeUtil.EmptyPlaceholder(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
