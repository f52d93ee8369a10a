/*
 * Composable body that renders a chat message card scaffold through
 * ComposeUtil.ChatMessageContent. When Compose reports no changes and the composer is skipping, it
 * skips the whole group. Otherwise it settles on a click handler, wraps the stored content lambda
 * in a keyed ComposableLambda, and passes the theme, state, header, footer and body through
 * unchanged.
 */
package chat.card.compose;

import J0.m_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.internal.ComposableLambda;
import R0.h_2;

import app.chat.card.LoadState;
import app.chat3.ComposeLambdaAdapter;
import app.compose.util.ComposeUtil;

import chatvideo.Context2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardScaffoldContent implements Function2 {
    public final Shape theme;
    public final LoadState cardState;
    public final Function0 onClick;
    public final Function3 header;
    public final Function3 footer;
    public final Function2 body;
    public final ComposableLambda content;

    public CardScaffoldContent(Shape theme, LoadState cardState, Function0 onClick, Function3 header, Function3 footer, Function2 body, ComposableLambda content) {
        this.theme = theme;
        this.cardState = cardState;
        this.onClick = onClick;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the changed int decide whether skipping is allowed. For example, a
        // value of 6 gives 6 & 3 = 2, so if the composer is also skipping, nothing is recomposed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every startReplaceGroup must be matched. The inner group opens only when onClick is
            // null and closes before the outer group ends, so the group structure differs between
            // the null and non-null cases.
            composer.startReplaceGroup(-1513779840);
            Function0 handler = this.onClick;
            if (handler == null) {
                // Fall back to a remembered default click handler.
                composer.startReplaceGroup(-1513779096);
                Object remembered = composer.rememberedValue();
                // A new Context2(3) is created and stored only while the slot still holds the
                // marker m_2.a. Later recompositions reuse that stored instance, so the fallback
                // handler keeps its identity.
                if (remembered == m_2.a) {
                    remembered = new Context2(3);
                    composer.updateRememberedValue(remembered);
                }
                handler = (Function0) remembered;
                composer.endReplaceGroup();
            }
            Function0 resolvedHandler = handler;
            composer.endReplaceGroup();
            // The content lambda is wrapped afresh on each run under the fixed key 1899808808
            // through h_2.b.
            ComposableLambda lambda = h_2.b(1899808808, new ComposeLambdaAdapter(this.content, 3), composer);
            ComposeUtil.ChatMessageContent(this.theme, this.cardState, resolvedHandler, this.header, this.footer, this.body, lambda, composer, 1572864);
        }
        return Unit.INSTANCE;
    }
}
