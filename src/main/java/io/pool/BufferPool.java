/*
 * Object pool whose new entries are 4096-byte arrays; the constructor argument is passed straight
 * to ObjectPool.
 */
package io.pool;

public final class BufferPool extends ObjectPool {
    public BufferPool(int n) {
        super(n);
    }

    @Override
    public final Object create() {
        return new byte[4096];
    }
}
