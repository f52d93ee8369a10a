/*
 * Wraps a LinkedHashMap; mode 1 makes it access-ordered, and any other mode makes it
 * insertion-ordered.
 */
package message.cache;

import java.util.LinkedHashMap;

public final class LinkedCache {
	public final LinkedHashMap map;

	public LinkedCache(int mode) {
		switch (mode) {
			case 1:
				this.map = new LinkedHashMap<>(0, 0.75f, true);
				return;
		}
		this.map = new LinkedHashMap<>();
	}
}
