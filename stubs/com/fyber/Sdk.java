/*
 * A small working replacement for the Fyber SDK class com.fyber.Sdk, which no package
 * registry serves.
 */
package com.fyber;

import com.fyber.credentials.Credentials;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Holds the SDK context: the credentials of the current session and a background executor.
 */
public final class Sdk {

    /**
     * The name of the built-in network
     */
    public static final String NAME = "Fyber";

    /**
     * Null until init has been called.
     */
    private static volatile SdkContext context;

    private Sdk() {}

    /**
     * Sets up the SDK context with the given credentials. Calling it again replaces the
     * credentials and keeps the executor.
     * @param credentials the credentials of this session, not null
     */
    public static synchronized void init(Credentials credentials) {
        if (credentials == null) {
            throw new IllegalArgumentException("Credentials cannot be null.");
        }
        if (context == null) {
            context = new SdkContext(credentials);
        } else {
            context.credentials = credentials;
        }
    }

    /**
     * @return the SDK context
     * @throws IllegalStateException if init has not been called yet
     */
    public static SdkContext getContext() {
        SdkContext current = context;
        if (current == null) {
            throw new IllegalStateException("The SDK has not been started; call Sdk.init first.");
        }
        return current;
    }

    /**
     * The SDK context: credentials plus a single background thread for SDK tasks.
     */
    public static final class SdkContext {

        private final ExecutorService executor;
        private volatile Credentials credentials;

        private SdkContext(Credentials credentials) {
            this.credentials = credentials;
            // A daemon thread, so a pending task never keeps the process alive.
            this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "FyberSdk");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }

        /**
         * Runs the task on the SDK background thread
         * @param task the task to run
         * @return the future of the task's result
         */
        public <T> Future<T> submit(Callable<T> task) {
            return executor.submit(task);
        }

        /**
         * @return the credentials of the current session
         */
        public Credentials getCredentials() {
            return credentials;
        }
    }
}
