/*
 * Minimal optional that holds either one non-null value or nothing. The no-argument constructor
 * makes it empty; isPresent tells the two cases apart.
 */
package ui.view;

import java.util.NoSuchElementException;

public final class OptionalValue<T> {

    public final T t;

    public OptionalValue() {
        t = null;
    }

    /**
     * Null is rejected here, so null always means empty.
     */
    public OptionalValue(T value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        t = value;
    }

    /**
     * An empty instance throws NoSuchElementException instead of returning null.
     */
    public final T get() {
        if (t == null) {
            throw new NoSuchElementException("No value present");
        }
        return t;
    }

    public final boolean isPresent() {
        return t != null;
    }
}
