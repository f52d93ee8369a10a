/*
 * Declares an empty final class that has no members.
 */
package app.favorite;

public final class Placeholder {
}
