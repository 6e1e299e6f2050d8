/*
 * Fallback RetryHandler for requests that supply none: it always selects option 0 and runs the
 * task once, never the retry task.
 */
package com.meltatec;

class DefaultExecutionHandler implements RetryHandler {
    @Override
    public int selectRetryOption(String id, final Exception e) {
        return 0;
    }

    @Override
    public void offerRetry(String id, Runnable taskRunnable, Runnable retryTask) {
        taskRunnable.run();
    }
}
