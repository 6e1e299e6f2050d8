/*
 * Receives the raw response text of a successful mergeGid call; failures are never reported
 * through it.
 */
package app.network;

public interface SuccessCallback {

    void onSuccess(String response);
}
