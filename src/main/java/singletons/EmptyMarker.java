/*
 * Provides one shared EmptyMarker instance, holding no state, through INSTANCE.
 */
package singletons;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
