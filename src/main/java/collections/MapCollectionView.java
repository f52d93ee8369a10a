/*
 * Serves as a live Set view over a CompactHashMap, holding only a reference to it, so changes
 * through the view change the map. Kind 0 acts as the entry set and any other kind as the key set.
 * The contains, iterator and remove methods first ask the map for a delegate Map and forward to
 * its entrySet or keySet when one exists; otherwise they work directly on the map's index lookup
 * and arrays.
 */
package collections;

import app.ui.util.ViewHelpers;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapCollectionView extends AbstractSet {
    /**
     * Selects the view: 0 means Map.Entry objects, any other value means keys.
     */
    public final int kind;
    public final CompactHashMap map;

    public MapCollectionView(CompactHashMap compactHashMap, int kind) {
        this.kind = kind;
        this.map = compactHashMap;
    }

    @Override
    public final void clear() {
        // Both views empty the whole backing map, since removing all entries and removing all keys
        // leave the same result.
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                CompactHashMap hashMap = this.map;
                Map delegate = hashMap.delegateOrNull();
                // When a delegate exists, the lookup goes through it and the compact arrays are
                // not read.
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // Objects that are not Map.Entry are never reported as contained, so result stays
                // false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = hashMap.indexOf(entry.getKey());
                    // An entry matches only if its key is found and the value stored at that index
                    // equals its value. For example, with key a mapped to 1, entry (a, 1) is
                    // contained but (a, 2) is not.
                    if (index != -1 && ViewHelpers.equalsNullable(hashMap.valueArray()[index], entry.getValue())) {
                        result = true;
                    }
                }
                return result;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                CompactHashMap hashMap = this.map;
                Map delegate = hashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().iterator();
                }
                // The entry view passes 1 to CompactIterator and the key view passes 0.
                return new CompactIterator(hashMap, 1);
            default:
                CompactHashMap hashMap2 = this.map;
                Map keyDelegate = hashMap2.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().iterator();
                }
                return new CompactIterator(hashMap2, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                CompactHashMap hashMap = this.map;
                Map delegate = hashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // Array removal is tried only when needsAllocArrays is false; otherwise the
                    // result stays false.
                    if (!hashMap.needsAllocArrays()) {
                        int mask = hashMap.hashTableMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = hashMap.table;
                        Objects.requireNonNull(table);
                        // The key, the value, the hash mask and all the map's arrays go to the
                        // removal, which returns -1 when nothing was removed.
                        int removedIndex = HashEntries.removeEntry(key, value, mask, table, hashMap.entryArray(), hashMap.keyArray(), hashMap.valueArray());
                        if (removedIndex != -1) {
                            // After a hit, moveLastEntry runs on the freed index with the same
                            // mask, then size drops by one and metadata is bumped.
                            hashMap.moveLastEntry(removedIndex, mask);
                            hashMap.size--;
                            hashMap.metadata += 32;
                            result = true;
                        }
                    }
                }
                return result;
            default:
                CompactHashMap hashMap2 = this.map;
                Map keyDelegate = hashMap2.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(obj);
                }
                // The key view reports true unless removeKey returns the NOT_FOUND marker.
                if (hashMap2.removeKey(obj) != CompactHashMap.NOT_FOUND) {
                    result = true;
                }
                return result;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
