/*
 * Marker subtype of ObjectEncoder with no methods of its own.
 */
package io.encoding;

public interface ValueEncoder extends ObjectEncoder {
}
