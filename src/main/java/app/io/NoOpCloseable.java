package app.io;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    /**
     * One shared instance. Because close does nothing, repeated calls have no effect.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public void close() {
    }
}
