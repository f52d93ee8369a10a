/*
 * Holds one ComposableLambda built once from ButtonLabelContent.INSTANCE, so callers reuse that
 * same instance.
 */
package app.chat.media;

import composable.ComposableLambda;

public abstract class ComposeDefaults {
    public static final ComposableLambda composableLambda = new ComposableLambda(ButtonLabelContent.INSTANCE, false, -528771280);
}
