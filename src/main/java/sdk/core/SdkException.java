/*
 * Checked exception that appends a fixed version suffix to its message, with or without a cause.
 */
package sdk.core;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message + ". Version: 8.1.2");
    }

    public SdkException(String message, Throwable cause) {
        super(message + ". Version: 8.1.2", cause);
    }
}
