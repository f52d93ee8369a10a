/*
 * Marker subtype of ObjectEncoder that adds no methods of its own.
 */
package io.encoding;

public interface ArrayEncoder extends ObjectEncoder {
}
