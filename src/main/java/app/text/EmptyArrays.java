package app.text;

/**
 * Holds an empty two-dimensional char array.
 */
public final class EmptyArrays {

    /**
     * One shared zero-length table. Its length 0 makes every index check miss.
     */
    public static final char[][] EMPTY = new char[0][0];
}
