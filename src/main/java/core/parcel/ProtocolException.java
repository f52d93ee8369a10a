/*
 * Checked exception that carries only a message.
 */
package core.parcel;

public final class ProtocolException extends Exception {
  public ProtocolException(String message) {
    super(message);
  }
}
