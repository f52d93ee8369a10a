/*
 * Receiver passed to Call.enqueue; its deliver method takes an ItemRef.
 */
package app.calls;

import app.items.ItemRef;

public interface Listener {
	void deliver(ItemRef ref);
}
