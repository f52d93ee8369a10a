/*
 * Holds one shared ComposableLambda that wraps the EmptyStateLambda singleton under a fixed key.
 */
package app.chat3;

import compose.ComposableLambda;

public abstract class ChatComposables {
    public static final ComposableLambda EmptyStateContent = new ComposableLambda(EmptyStateLambda.INSTANCE, false, -1496635853);
}
