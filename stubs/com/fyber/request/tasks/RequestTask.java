/*
 * A small working replacement for the Fyber SDK class com.fyber.request.tasks.RequestTask,
 * which no package registry serves.
 */
package com.fyber.request.tasks;

/**
 * Takes the answer to a request sent by {@link com.fyber.network.RequestRunner}.
 */
public interface RequestTask {

    /**
     * Called once per request, on the thread that ran it
     * @param statusCode the HTTP status code, or -1 when no answer was received (I/O error)
     * @param body the response body (also for error statuses), or null when none was received
     */
    void onResponse(int statusCode, String body);
}
