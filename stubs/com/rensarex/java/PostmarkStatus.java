// Stand-in for the Postmark Java client (renamed package, not served here): outcome of a send.
package com.rensarex.java;

/**
 * Outcome of a send. Gson maps the response's "Status" string onto these names.
 */
public enum PostmarkStatus {
    UNKNOWN,
    SUCCESS,
    USERERROR,
    SERVERERROR
}
