/*
 * Holds the one shared BufferPool, built with 11, that LookupTranslator draws buffers from.
 */
package app.text;

import app.serialization.BufferPool;

public abstract class CharBufferCache {

    public static final BufferPool bufferCache = new BufferPool(11);
}
