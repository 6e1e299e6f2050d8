/*
 * Picks a retry option for a failed download, or later runs retry or fallback.
 */
package com.meltatec;

public interface RetryHandler {

    int selectRetryOption(String referer, Exception e);

    void offerRetry(String referer, Runnable retry, Runnable fallback);

}
