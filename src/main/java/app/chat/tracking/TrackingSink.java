/*
 * Callback contract with three notifications: an item key, a text message, and a start–end pair of
 * longs.
 */
package app.chat.tracking;

import app.items.ItemKey;

public interface TrackingSink {
    void onEvent(ItemKey itemKey);

    void onMessage(String message);

    void onRange(long start, long end);
}
