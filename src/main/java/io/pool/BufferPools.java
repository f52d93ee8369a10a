/*
 * Holds the shared BufferPool of byte arrays, created with 128 as its pool argument.
 */
package io.pool;

public abstract class BufferPools {
    public static final BufferPool segmentPool = new BufferPool(128);
}
