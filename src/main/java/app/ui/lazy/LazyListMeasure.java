/*
 * Measures list items one at a time. measureItem asks the item provider for the key and content
 * type at an index, has the measure scope produce placeables under the given constraints, and
 * wraps them with the layout settings held here into a q_2. The Q_2 method a() forwards to
 * measureItem.
 */
package app.ui.lazy;

import java.util.List;

import app.ui.lazy.i_2;
import app.ui.lazy.q_2;
import app.ui.lazy.y_2;

import o0.O_2;
import o0.P_2;
import o0.Q_2;

import V0.e_2;
import V0.f_2;

public final class LazyListMeasure implements Q_2 {
    public final i_2 itemProvider;
    public final O_2 measureScope;
    public final y_2 state;
    public final int beforeContent;
    public final O_2 measurePolicy;
    public final int itemCount;
    public final int spacing;
    public final e_2 horizontalArrangement;
    public final f_2 verticalArrangement;
    public final int afterContent;
    public final long childConstraints;
    public final long constraints;
    public final boolean contentPadding;
    public final boolean reverseLayout;

    public LazyListMeasure(long parentConstraints, boolean reverseLayout, i_2 itemProvider, O_2 measureScope, int itemCount, int spacing, e_2 horizontalArrangement, f_2 verticalArrangement, boolean contentPadding, int beforeContent, int afterContent, long constraints, y_2 state) {
        this.reverseLayout = reverseLayout;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.contentPadding = contentPadding;
        this.beforeContent = beforeContent;
        this.afterContent = afterContent;
        this.constraints = constraints;
        this.state = state;
        this.itemProvider = itemProvider;
        // measurePolicy is the same object as measureScope.
        this.measurePolicy = measureScope;
        // Exactly one argument comes from the parent. With reverseLayout true, the first is read
        // from the parent and the second is Integer.MAX_VALUE; when it is false, this is the other
        // way round.
        this.childConstraints = N4.e_2.e(reverseLayout ? Q1.a_2.h(parentConstraints) : Integer.MAX_VALUE, !reverseLayout ? Q1.a_2.g(parentConstraints) : Integer.MAX_VALUE, 5);
    }

    public final q_2 measureItem(int index, long constraints) {
        Object key = this.itemProvider.c(index);
        Object contentType = this.itemProvider.b.h(index);
        O_2 policy = this.measurePolicy;
        // Example: with itemCount 5 and spacing 8, indices 0 to 3 carry 8 and index 4 carries 0.
        // With itemCount 0 no index matches, so every item carries spacing.
        List placeables = policy.a(index, constraints);
        // the last item gets no trailing spacing
        return new q_2(index, placeables, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.measureScope.Y.getLayoutDirection(), this.contentPadding, this.beforeContent, this.afterContent, index == this.itemCount - 1 ? 0 : this.spacing, this.constraints, key, contentType, this.state.n, constraints);
    }

    @Override // o0.Q_2
    public final P_2 a(int lineIndex, int startLine, int endLine, long constraints) {
        // startLine and endLine are ignored, and the line index is used as the item index.
        return measureItem(lineIndex, constraints);
    }
}
