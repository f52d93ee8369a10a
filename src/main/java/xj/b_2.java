package xj;

import io.ktor.utils.io.core.Output;
import io.ktor.utils.io.core.internal.ChunkBuffer;

/** Ktor IO library API (io.ktor.utils.io.core.internal) under the renamed name the app's files use. */
public final class b_2 {
    /** Output.prepareWriteHead(capacity, current): the buffer to write the next bytes into. */
    public static ChunkBuffer g(Output output, int capacity, ChunkBuffer current) {
        return io.ktor.utils.io.core.internal.UnsafeKt.prepareWriteHead(output, capacity, current);
    }
}
