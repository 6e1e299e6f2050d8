package com.fenvifen.rdownload;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorProvider {

    private ExecutorService singleThreadExecutor;
    private ExecutorService cachedThreadPool;
    private Executor mainExecutor;


    private ExecutorProvider() {
        cachedThreadPool = Executors.newCachedThreadPool();
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        mainExecutor = new MainThreadExecutor();
    }

    public static ExecutorProvider getInstance() {
        return ExecutorProviderHolder.instance;
    }

    /**
     * to limit task order and synchronization
     *
     * @return ExecutorService
     */
    public ExecutorService getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    /**
     * each task start immediately
     *
     * @return ExecutorService
     */
    public ExecutorService getCachedThreadPool() {
        return cachedThreadPool;

    }

    /**
     * executor which runs tasks on the main thread
     *
     * @return Executor
     */
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    /**
     * ExecutorProviderHolder
     */
    private static class ExecutorProviderHolder {
        private static final ExecutorProvider instance = new ExecutorProvider();
    }
}
