/*
 * Exception carrying a message, a cause, or both, each passed unchanged to RuntimeBase.
 */
package json;

import app.io.RuntimeBase;

public final class JsonException extends RuntimeBase {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
