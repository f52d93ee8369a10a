/*
 * Composable call for one of four screen pieces that each take only a Modifier, chosen by variant:
 * MyLocationCard for 0, ChatInputBar.Content for 1, ImLoadingAnimation for 2 and
 * ParcelWriter.Content for any other value. Each branch passes the same stored modifier and the
 * stored flags with their lowest bit set.
 */
package map.location;

import chatinput.ChatInputBar;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import chat.ChatComposables;
import app.chat.compose.ChatComposeHelpers;
import parcel.ParcelWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int variant;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * variant comes last in the parameter list, after modifier and changedFlags.
     */
    public ScreenContentLambda(Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObj;
        // The flags argument is cast to Integer before the switch, so a non-Integer fails for
        // every variant; the getClass and intValue calls in the branches only dereference it, so a
        // null fails too.
        Integer num = (Integer) flagsObj;
        switch (currentVariant) {
            case 0:
                num.getClass();
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ChatComposables.MyLocationCard(this.modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int inputChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ChatInputBar.Content(this.modifier, composer, inputChanged);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int loadingChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ChatComposeHelpers.ImLoadingAnimation(this.modifier, composer, loadingChanged);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int parcelChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ParcelWriter.Content(this.modifier, composer, parcelChanged);
                return Unit.INSTANCE;
        }
    }
}
