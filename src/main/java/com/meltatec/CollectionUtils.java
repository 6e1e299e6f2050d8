/*
 * Lazily builds one shared single-thread executor on the first getExecutor call and names its
 * worker thread, so submitted tasks run one at a time in submission order.
 */
package com.meltatec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CollectionUtils {

    private static class ExecutorHolder {
        private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setName("LG_D_WORKER_THREAD");
            return thread;
        });
    }

    public static ExecutorService getExecutor() {
        return ExecutorHolder.executor;
    }
}
