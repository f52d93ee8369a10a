/*
 * Captures every argument of one UiHelpers.ChoiceDialog call, including two changed masks, and
 * replays that call when invoked with a Composer and an Integer. The title, option lists, selected
 * index and callbacks are passed through without being read here.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import options.OptionStyle;

import runtime.ComposerUtils;

import app.geometry.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final Modifier modifier;

    public final OptionStyle style;

    public final String title;

    public final List options;

    public final List descriptions;

    /**
     * Boxed index forwarded as is, null included.
     */
    public final Integer selectedIndex;

    public final String message;

    public final Function1 onSelect;

    public final String confirmLabel;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    /**
     * First changed mask; invoke sets its lowest bit before updating it.
     */
    public final int changed;

    /**
     * Second changed mask, passed through ComposerUtils.updateChangedFlags without the extra bit.
     */
    public final int changed1;

    public ContentInvoker(Modifier modifier, OptionStyle style, String title, List options, List descriptions, Integer selectedIndex, String message, Function1 onSelect, String confirmLabel, Function0 onConfirm, Function0 onDismiss, int changed, int changed1) {
        this.modifier = modifier;
        this.style = style;
        this.title = title;
        this.options = options;
        this.descriptions = descriptions;
        this.selectedIndex = selectedIndex;
        this.message = message;
        this.onSelect = onSelect;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        // The Integer argument is only cast and null-checked; its value never reaches
        // ChoiceDialog.
        Composer composer = (Composer) param;
        ((Integer)param2).getClass();
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed|1);
        int changed1 = this.changed1;
        // Each mask goes through updateChangedFlags on its own, and both are passed last, after
        // the composer.
        int changedFlags1 = ComposerUtils.updateChangedFlags(changed1);
        UiHelpers.ChoiceDialog(this.modifier, this.style, this.title, this.options, this.descriptions, this.selectedIndex, this.message, this.onSelect, this.confirmLabel, this.onConfirm, this.onDismiss, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }

}
