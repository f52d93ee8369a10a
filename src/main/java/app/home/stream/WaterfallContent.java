/*
 * Composable content lambda that draws the item list inside a styled card. Compose calls invoke
 * with the Composer and change flags. Unless the call can be skipped, invoke builds a full-width
 * modifier and an arrangement spaced by 10, remembers a HomeHorizonRowContent built from the
 * captured fields, and passes it with the list state to ChatComposeHelpers.StyledCard. The
 * remembered content is rebuilt only when one of its inputs changes, so recompositions with the
 * same inputs reuse it.
 */
package app.home.stream;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import runtime.ComposeEmptyValues;
import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;
import arrangement.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import app.chat.compose.ChatComposeHelpers;

public final class WaterfallContent implements Function2 {
    public final Density density;
    public final float itemSpacing;
    public final ElasticOverscrollState layoutSpec;
    public final List items;
    public final LazyListState state;
    public final boolean reverse;
    public final float contentPadding;
    public final Function1 onItemClick;

    public WaterfallContent(LazyListState state, List items, Function1 onItemClick,
                            boolean reverse, Density density,
                            ElasticOverscrollState layoutSpec,
                            float itemSpacing, float contentPadding) {
        this.state = state;
        this.items = items;
        this.onItemClick = onItemClick;
        this.reverse = reverse;
        this.density = density;
        this.layoutSpec = layoutSpec;
        this.itemSpacing = itemSpacing;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer also
        // permits skipping.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f);
            Arrangement.HorizontalOrVertical spacedBy = Alignment.spacedBy(10);
            // The replace group gives the remembered slot below a stable position from one
            // recomposition to the next.
            composer.startReplaceGroup(2025416087);
            List list = this.items;
            Function1 callback = this.onItemClick;
            boolean reverse = this.reverse;
            ElasticOverscrollState specs = this.layoutSpec;
            Density density = this.density;
            float itemSpacing = this.itemSpacing;
            // Rebuild the item content only when one of its inputs changed.
            boolean changed = composer.changedInstance(list)
                    | composer.changed(callback)
                    | composer.changed(reverse)
                    | composer.changed(androidx.compose.foundation.layout.b_2.a)
                    | composer.changed(density)
                    | composer.changedInstance(specs)
                    | composer.changed(itemSpacing)
                    | composer.changed(this.contentPadding);
            Object remembered = composer.rememberedValue();
            // rememberedValue returns EMPTY before anything has been stored, so the first
            // composition always builds the content. The chain above uses | instead of ||, so
            // every changed call runs and records its input on every pass.
            if (changed || remembered == ComposeEmptyValues.EMPTY) {
                remembered = new HomeHorizonRowContent(
                        this.items, this.contentPadding, this.onItemClick,
                        this.reverse, this.density, this.layoutSpec, this.itemSpacing);
                composer.updateRememberedValue(remembered);
            }
            Function1 content = (Function1) remembered;
            composer.endReplaceGroup();

            // The list state is passed straight to StyledCard and is not part of the remember key,
            // so a new state object does not force the row content to be rebuilt.
            ChatComposeHelpers.StyledCard(fillWidth, this.state, null, false, spacedBy, null, null, false, content, composer, 24582, 236);
        }
        return Unit.INSTANCE;
    }

}
