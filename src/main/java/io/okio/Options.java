/*
 * Wraps an array of ByteString segments as a read-only random-access list, with an int array of
 * trie indexes stored alongside it. The list queries accept any object but search only when it is
 * a ByteString. Other types give false or -1 without calling the superclass search.
 */
package io.okio;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class Options extends AbstractList implements RandomAccess {

    public static final int FLAGS;

    public final ByteString[] segments;

    public final int[] trieIndexes;

    static {
        FLAGS = 0;
    }

    /**
     * Stores both arrays by reference, without copying them or checking their lengths.
     */
    public Options(ByteString[] segments, int[] trieIndexes) {
        this.segments = segments;
        this.trieIndexes = trieIndexes;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ByteString) {
            return super.contains((ByteString) obj);
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        return this.segments[index];
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.indexOf((ByteString) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.lastIndexOf((ByteString) obj);
        }
        return -1;
    }
}
