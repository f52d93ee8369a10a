/*
 * Memberless abstract class; it cannot be instantiated and adds nothing to its subclasses.
 */
package app.emoji;

public abstract class ComposeBase {
}
