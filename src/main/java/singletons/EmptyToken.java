/*
 * Provides one shared EmptyToken instance, holding no state, through INSTANCE.
 */
package singletons;

public final class EmptyToken {
    public static final EmptyToken INSTANCE = new EmptyToken();
}
