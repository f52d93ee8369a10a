/*
 * Captures every argument of one AppUtils.ModalDialog call so the call can be replayed as a
 * two-argument function. When invoked with a Composer and an integer, it reads back all captured
 * fields and forwards them with the Composer and two flag words. Its fields are final, so each
 * invocation forwards the same references.
 */
package app.chat3;

import runtime.Composer;

import runtime.ComposerUtils;

import input.InteractionState;

import ui.Modifier;

import app.chat.compose.AppUtils;

import graphics.BrushSpec;

import foundation.SurfaceColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambda;

public final class ChatBarLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier shape;
    public final long containerColor;
    public final BrushSpec contentPadding;
    public final long contentColor;
    public final float elevation;
    public final float tonalElevation;
    public final SurfaceColors colors;
    public final InteractionState interaction;
    public final ComposableLambda content;
    /**
     * Both flag words pass through ComposerUtils.updateChangedFlags on every invoke, and flagsA
     * first has its lowest bit set.
     */
    public final int flagsA;
    public final int flagsB;

    public ChatBarLambda(boolean enabled, Function0 onClick, Modifier shape, long containerColor, BrushSpec contentPadding, long contentColor, float elevation, float tonalElevation, SurfaceColors colors, InteractionState interaction, ComposableLambda content, int flagsA, int flagsB) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentPadding = contentPadding;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.colors = colors;
        this.interaction = interaction;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        Composer composer = (Composer) x0;
        ((Number) x1).intValue();

        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Modifier modifier = this.shape;
        long containerColor = this.containerColor;
        BrushSpec paddingValues = this.contentPadding;
        long contentColor = this.contentColor;
        float elevation = this.elevation;
        float tonalElevation = this.tonalElevation;
        SurfaceColors colors = this.colors;
        InteractionState interaction = this.interaction;
        ComposableLambda composableLambda = this.content;
        // Example: a flagsA of 6 reaches updateChangedFlags as 6 | 1 = 7, while flagsB goes
        // through unchanged. The field named shape fills the Modifier slot and contentPadding
        // fills the BrushSpec slot.
        AppUtils.ModalDialog(enabled, onClick, modifier, containerColor, paddingValues, contentColor, elevation, tonalElevation, colors, interaction, composableLambda, composer, ComposerUtils.updateChangedFlags(this.flagsA | 1), ComposerUtils.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }

}
