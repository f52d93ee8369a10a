package app.errors;

import core.BaseException;

/**
 * Every instance is created through the four-argument BaseException constructor, so both
 * constructors reach the same state.
 */
public final class AppException extends BaseException {
    public AppException(String message) {
        // The one-argument form passes no cause, false for suppression and 1.
        super(message, null, false, 1);
    }

    public AppException(String message, RuntimeException cause, boolean enableSuppression, int i) {
        super(message, cause, enableSuppression, i);
    }
}
