/*
 * Single-method contract that writes obj into an encoder context, typed as Object, and may throw
 * IOException.
 */
package io.encoding;

import java.io.IOException;

public interface ObjectEncoder {
	void encode(Object obj, Object encoderContext) throws IOException;
}
