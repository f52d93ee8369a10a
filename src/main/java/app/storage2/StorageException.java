/*
 * A checked throwable whose message field AsyncStorageErrorHandler passes unchanged to its React
 * Native callback.
 */
package app.storage2;

public final class StorageException extends Throwable {
    public static final int CODE;
    public final String message;

    static {
        CODE = 0;
    }

    public StorageException(String message) {
        super(message);
        this.message = message;
    }


}
