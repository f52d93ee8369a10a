/*
 * An IOException whose message joins the status, the message and the response body, and which
 * keeps the status code for callers.
 */
package app.http;

import java.io.IOException;

/**
 * 自定义HTTP异常，包含详细的错误信息
 */
public final class HttpException extends IOException {
    public final int statusCode;

    public HttpException(int statusCode, String message, String responseBody) {
        // A null body is shown as "No response"; a null message prints as "null".
        super("HTTP " + statusCode + ": " + message + ". Response: " +
                (responseBody != null ? responseBody : "No response"));
        this.statusCode = statusCode;
    }

}
