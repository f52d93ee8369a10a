/*
 * Sink for named fields: each method writes one value under a FieldDescriptor, may throw
 * IOException, and returns an EncoderContext, so further calls can be chained on the result.
 */
package io.encoding;

import java.io.IOException;

public interface EncoderContext {
	public EncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException;

	public EncoderContext encodeLong(FieldDescriptor field, long value) throws IOException;

	public EncoderContext encodeInt(FieldDescriptor field, int value) throws IOException;

	public EncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException;

	public EncoderContext encodeObject(FieldDescriptor field, Object value) throws IOException;
}
