package com.meltatec;

/**
 * A block request answered with an HTTP error status; the message is the status code.
 */
public class HttpStatusException extends DownloadException {
    public HttpStatusException(String message) {
        super(message);
    }
}
