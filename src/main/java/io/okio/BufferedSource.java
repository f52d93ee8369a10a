/*
 * Declares a byte source read through an internal Buffer. Besides indexOf searches and select
 * against Options, it offers peeking, buffering requests, skipping and whole-stream reads. It also
 * extends ReadableByteChannel for NIO callers.
 */
package io.okio;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    public abstract Buffer buffer();

    long indexOf(ByteString byteString);

    long indexOfByte(byte b, long fromIndex, long toIndex);

    long indexOfElement(ByteString byteString);

    public abstract InputStream inputStream();

    PeekSource peek();

    long readAll(BufferedSink sink);

    byte[] readByteArray();

    public abstract String readString(Charset charset);

    boolean request(long byteCount);

    boolean rangeEquals(long offset, ByteString byteString);

    int select(Options options);

    public abstract void skip(long byteCount);
}
