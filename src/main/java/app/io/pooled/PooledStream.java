/*
 * Wraps a source stream and, on its first close, decrements a pooled connection's open-stream
 * count while holding the pool's lock.
 */
package app.io.pooled;

import java.io.IOException;

import kotlin.Unit;

import app.io.pooled.e_2;
import app.io.pooled.h_2;

import io.okio.s_2;

public final class PooledStream extends s_2 {
    public final h_2 pool;
    public final e_2 connection;
    public boolean closed;

    public PooledStream(yl.e_2 from, h_2 pool, e_2 connection) {
        super(from);
        this.pool = pool;
        this.connection = connection;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // super.close() runs on every call, but the flag stops the count from being decremented
        // twice. If super.close() throws, the flag stays false and nothing is decremented.
        if (this.closed) {
            return;
        }
        this.closed = true;
        h_2 pool = this.pool;
        e_2 connection = this.connection;
        synchronized (pool) {
            // the last open stream of an entry marked for removal removes it
            if (--connection.h == 0 && connection.f) {
                pool.A(connection);
            }
            Unit unit = Unit.a;
        }
    }
}
