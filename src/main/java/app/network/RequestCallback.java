/*
 * Result channel for request: the decoded body for 2xx replies, or the exception for every other
 * outcome.
 */
package app.network;

public interface RequestCallback {

    void onSuccess(String response);

    void onFailure(Exception e);
}
