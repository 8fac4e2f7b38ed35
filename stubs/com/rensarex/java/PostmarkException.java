// Stand-in for the Postmark Java client (renamed package, not served here): a failed send.
package com.rensarex.java;

/**
 * Raised when a message could not be handed to the server or the server refused it.
 */
public class PostmarkException extends Exception {

    public PostmarkException(String message) {
        super(message);
    }

    public PostmarkException(String message, Throwable cause) {
        super(message, cause);
    }
}
