/*
 * Declares a closeable queue of untyped objects, with push and pop.
 */
package io.pool;

import java.io.Closeable;

public interface ObjectQueue extends Closeable {
    void push(Object obj);
    Object pop();
}
