/*
 * A small working replacement for the Fyber SDK class com.fyber.network.RequestRunner, which
 * no package registry serves.
 */
package com.fyber.network;

import com.fyber.request.tasks.RequestTask;
import com.fyber.utils.DebugLogger;
import com.fyber.utils.UrlBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends an HTTP GET to the builder's URL and hands the status code and body to the task; on an
 * I/O error the task gets status -1 and a null body.
 */
public class RequestRunner implements Runnable {

    private static final String TAG = "RequestRunner";
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int READ_TIMEOUT_MS = 10000;

    private final UrlBuilder request;
    private final RequestTask task;

    /**
     * @param request the request to send
     * @param task takes the answer; may be null when nobody needs it
     */
    public RequestRunner(UrlBuilder request, RequestTask task) {
        this.request = request;
        this.task = task;
    }

    @Override
    public void run() {
        int statusCode = -1;
        String body = null;
        String url = request.getUrl();
        HttpURLConnection connection = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Not an HTTP URL: " + url);
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setUseCaches(false);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in != null ? readFully(in) : "";
            statusCode = code;
        } catch (IOException e) {
            DebugLogger.debug(TAG, "Request to " + url + " failed - " + e.getMessage());
            body = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (task != null) {
            task.onResponse(statusCode, body);
        }
    }

    private static String readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
