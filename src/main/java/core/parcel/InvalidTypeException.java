/*
 * Checked exception carrying only a message. ProtocolType.parse can throw it, and ProtocolInfo
 * turns it into an IllegalArgumentException.
 */
package core.parcel;

public final class InvalidTypeException extends Exception {
  public InvalidTypeException(String message) {
    super(message);
  }
}
