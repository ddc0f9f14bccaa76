/*
 * A small working replacement for the Fyber SDK class
 * com.fyber.network.MediationSettingsRequester, which no package registry serves.
 */
package com.fyber.network;

import android.app.Activity;

import com.fyber.Sdk;
import com.fyber.credentials.Credentials;
import com.fyber.request.tasks.RequestTask;
import com.fyber.utils.HostInfo;
import com.fyber.utils.UrlBuilder;
import com.fyber.utils.UrlProvider;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Fetches the mediation settings from the server, on the SDK background thread.
 */
public final class MediationSettingsRequester {

    /**
     * The path of the settings, below the base URL
     */
    private static final String PATH = "mediation/settings";

    private MediationSettingsRequester() {}

    /**
     * Sends a GET to the base URL's settings path with the credentials
     * @param credentials the credentials of this session
     * @param activity the activity starting mediation; used for the device details, may be null
     * @return a future of the response body; it fails with an IOException when no answer or a
     * non-2xx status is received
     */
    public static Future<String> request(final Credentials credentials, final Activity activity) {
        return Sdk.getContext().submit(new Callable<String>() {
            public String call() throws Exception {
                if (activity != null) {
                    HostInfo.init(activity);
                }
                String baseUrl = UrlProvider.getBaseUrl(credentials.getAppId());
                if (!baseUrl.endsWith("/")) {
                    baseUrl += "/";
                }
                UrlBuilder request = UrlBuilder.newBuilder(baseUrl + PATH, credentials).build();
                final int[] status = {-1};
                final String[] body = {null};
                new RequestRunner(request, new RequestTask() {
                    public void onResponse(int statusCode, String responseBody) {
                        status[0] = statusCode;
                        body[0] = responseBody;
                    }
                }).run();
                if (status[0] < 200 || status[0] > 299) {
                    throw new IOException("Mediation settings request failed with status " + status[0]);
                }
                return body[0];
            }
        });
    }
}
