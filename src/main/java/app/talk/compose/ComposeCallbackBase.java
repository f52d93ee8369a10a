/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.talk.compose;

public abstract class ComposeCallbackBase {
}
