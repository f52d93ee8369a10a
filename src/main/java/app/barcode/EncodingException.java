/*
 * Checked exception for encoding failures, built with no detail, a message, or a cause.
 */
package app.barcode;

/**
 * 编码异常
 */
public final class EncodingException extends Exception {

  public EncodingException() {
  }

  public EncodingException(String message) {
    super(message);
  }

  public EncodingException(Throwable cause) {
    super(cause);
  }

}
