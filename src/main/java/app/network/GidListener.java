/*
 * Receives the result of generateGid: the non-empty gid, or a failure with no detail.
 */
package app.network;

public interface GidListener {

    void onSuccess(String gid);

    void onFailure();
}
