/*
 * Holds one shared ComposableLambda wrapping NavigationIconLambda.CLEAR, the variant that draws
 * the close image.
 */
package map.location;

import compose.ComposableLambda;

public abstract class ClearIconHolder {

    public static final ComposableLambda clearIcon = new ComposableLambda(NavigationIconLambda.CLEAR, false, -1764631052);
}
