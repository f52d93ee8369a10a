/*
 * An empty abstract base type for session events such as Losing.
 */
package app.core2;

public abstract class SessionEvent {
}
