/*
 * Declares a byte destination fed from a Buffer, with flush, close and a Timeout for its
 * operations.
 */
package io.okio;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    public abstract void close();

    @Override
    public abstract void flush();

    public abstract Timeout timeout();

    public abstract void write(Buffer source, long byteCount);
}
