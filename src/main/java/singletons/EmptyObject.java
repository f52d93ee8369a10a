/*
 * Provides one shared EmptyObject instance, holding no state, through INSTANCE.
 */
package singletons;

public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
