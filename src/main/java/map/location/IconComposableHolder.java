/*
 * Holds two shared ComposableLambda instances built once at class load: the back-arrow icon from
 * NavigationIconLambda.BACK and a wrapper around TextButtonLabel.buttonLabel.
 */
package map.location;

import compose.ComposableLambda;

public abstract class IconComposableHolder {

    public static final ComposableLambda backIcon;

    public static final ComposableLambda buttonLabel;

    static {
        NavigationIconLambda back = NavigationIconLambda.BACK;
        backIcon = new ComposableLambda(back, false, -1795929567);
        ComposableLambda composableLambda = new ComposableLambda(TextButtonLabel.buttonLabel, false, -1692665983);
        buttonLabel = composableLambda;
    }
}
