/*
 * Holds one list reference, stored exactly as given with no copy.
 */
package app.home;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }

}
