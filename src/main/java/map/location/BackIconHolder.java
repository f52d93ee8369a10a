/*
 * Holds one shared ComposableLambda built once around TextButtonLabel.listItemText.
 */
package map.location;

import compose.ComposableLambda;

public abstract class BackIconHolder {

    public static final ComposableLambda listItemText = new ComposableLambda(TextButtonLabel.listItemText, false, 1082633648);
}
