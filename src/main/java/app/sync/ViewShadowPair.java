/*
 * Immutable pairing of a Responder view with its S_2 shadow node, as given to the constructor.
 */
package app.sync;

import com.facebook.react.uimanager.S_2;

import app.core.Responder;

public final class ViewShadowPair {
    public final Responder view;
    public final S_2 shadowNode;

    public ViewShadowPair(Responder view, S_2 shadowNode) {
        this.view = view;
        this.shadowNode = shadowNode;
    }
}
