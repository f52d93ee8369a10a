/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package app.callback;

public interface Callback2 {
}
