/*
 * Declares a byte sink that writes through an internal Buffer and returns itself from each write,
 * so calls can be chained. It also extends WritableByteChannel for NIO callers.
 */
package io.okio;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    public abstract OutputStream outputStream();

    /**
     * Writes byteCount bytes of source, starting at offset.
     */
    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeBytes(byte[] source);

    public abstract BufferedSink writeByte(int b);

    BufferedSink writeByteString(ByteString byteString);

    public abstract BufferedSink writeDecimalLong(long v);

    public abstract BufferedSink writeUtf8(String string);

    public abstract BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
