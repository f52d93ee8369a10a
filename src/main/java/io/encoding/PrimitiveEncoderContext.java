/*
 * Context for writing bare booleans and strings, each call returning a context for chaining and
 * possibly throwing IOException.
 */
package io.encoding;

import java.io.IOException;

public interface PrimitiveEncoderContext {
    PrimitiveEncoderContext encodeBooleanValue(boolean value) throws IOException;

    PrimitiveEncoderContext encodeString(String value) throws IOException;
}
