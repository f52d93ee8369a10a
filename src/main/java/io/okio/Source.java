/*
 * Declares a byte origin that reads up to byteCount bytes into a Buffer and exposes a Timeout.
 */
package io.okio;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
