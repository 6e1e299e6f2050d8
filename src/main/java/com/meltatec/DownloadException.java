/*
 * Checked exception that carries only a text message describing a download failure.
 */
package com.meltatec;

public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
