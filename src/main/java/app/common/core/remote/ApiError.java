/*
 * An immutable value handed to the team calls' callbacks; AccountApi puts status 0 on exceptions
 * and uses the response body as the message.
 */
package app.common.core.remote;

/** A failed backend request: its HTTP status (0 when it never got an answer) and message. */
public final class ApiError {
    private final int status;
    private final String message;

    public ApiError(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
