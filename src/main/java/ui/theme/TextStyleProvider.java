/*
 * Makes a text style available to nested content by merging it onto the current LocalTextStyle
 * value and providing the result while content runs. provideTextStyle records which arguments
 * changed in a dirty bitmask. It skips the work when the composer allows it and nothing changed.
 * It then registers a restart block so the call can rerun with the same arguments.
 */
package ui.theme;

import app.compose.ParagraphParams;
import app.ui.compose.ClickHandler;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.ProvidedDefault;
import runtime.RecomposeScope;
import runtime.StateFactory;

import kotlin.jvm.functions.Function2;

public abstract class TextStyleProvider {
    public static final ProvidedDefault LocalTextStyle;

    static {
        StateFactory stateFactory = StateFactory.INSTANCE;
        DefaultFactory defaultFactory = DefaultFactory.textStyle;
        LocalTextStyle = new ProvidedDefault(stateFactory, defaultFactory);
    }

    public static final void provideTextStyle(ParagraphParams paragraphParams, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(1772272796);
        int dirty = changed;
        // Bits with value 6 describe paragraphParams: when the caller left them zero, the composer
        // is asked, setting 4 if it changed and 2 if not. Bits with value 48 do the same for
        // content, using 32 and 16.
        if ((changed & 6) == 0) {
            if (composer.changed((Object) paragraphParams)) {
                dirty |= 4;
            } else {
                dirty |= 2;
            }
        }
        if ((changed & 48) == 0) {
            if (composer.changedInstance((Object) content)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // With changed 0 and both arguments unchanged, dirty is 2 plus 16, which is 18, and 18
        // masked by 19 stays 18. In that case the group is skipped only if the composer is also
        // skipping.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            ProvidedDefault providedDefault = LocalTextStyle;
            // The passed style is merged onto the value already in scope, so the provided result
            // depends on any outer provider; content receives the bits of dirty under mask 112,
            // plus 8.
            ComposerUtils.provideValues(providedDefault.provides(((ParagraphParams) composer.consume(providedDefault)).merge(paragraphParams)), content, composer, (dirty & 112) | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original changed rather than dirty, so a rerun
            // repeats the change checks.
            endRestartGroup.block = new ClickHandler(paragraphParams, content, changed, 13);
        }
    }
}
