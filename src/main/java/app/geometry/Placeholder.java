/*
 * A final class with no fields or methods, so only its type carries meaning.
 */
package app.geometry;

public final class Placeholder {}
