/*
 * An empty abstract base type whose subclasses supply all state.
 */
package app.core2;

public abstract class ProcessState {
}
