/*
 * Checked exception whose message reports a redirect chain that ran past the allowed number of
 * hops.
 */
package com.meltatec;

public class TooManyRedirectsException extends Exception {
    public TooManyRedirectsException(String message) {
        super(message);
    }
}
