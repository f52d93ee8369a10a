/*
 * Wraps a single immutable int value in an object.
 */
package app.model;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
