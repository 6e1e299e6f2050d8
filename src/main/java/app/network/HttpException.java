/*
 * Unchecked exception that request hands to onFailure when a response status is outside 200–299.
 */
package app.network;

public class HttpException extends RuntimeException {

    private final int code;
    private final String message;

    public HttpException(int code, String message) {
        super(buildMessage(code, message));
        this.code = code;
        this.message = message;
    }

    /**
     * Builds text such as "HTTP 404 Not Found"; a null status message gives "HTTP 500 null".
     */
    private static String buildMessage(int code, String message) {
        return "HTTP " + code + " " + message;
    }
}
