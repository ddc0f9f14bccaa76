/*
 * Sends an event report by building a URL from the base URL for getAppId(), the credentials and
 * the parameters. The subclass then reshapes that URL in buildRequest, and it is run on a new
 * thread with the subclass's request task. Subclasses supply the credentials, app id, log tag,
 * task and final URL, while the constructor keeps the appId field non-empty.
 */
package com.fyber.request;

import android.content.Context;
import android.util.Log;

import com.fyber.credentials.Credentials;
import com.fyber.network.RequestRunner;
import com.fyber.request.tasks.RequestTask;
import com.fyber.utils.ApiLevel;
import com.fyber.utils.DebugLogger;
import com.fyber.utils.HostInfo;
import com.fyber.utils.StringUtils;
import com.fyber.utils.UrlBuilder;
import com.fyber.utils.UrlProvider;

import java.util.Map;

/**
 * Abstract class containing the data/functionality to report event
 * (typically an installation or an action) to server.
 */
public abstract class EventReporter {

    /**
     * The application id
     */
    protected final String appId;
    protected Map<String, String> parameters;

    /**
     * Reports event to the server
     *
     * @param ctx current context
     * @return <code>true</code> if the report was sent, <code>false</code>
     * otherwise
     */
    public boolean report(Context ctx) {
        // Below API level 10 nothing is sent and false is returned; the message goes to Android
        // Log when DebugLogger is disabled, so it still shows.
        if (ApiLevel.isLowerThan(10)) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.info(getTag(), "Only devices running Android API level 10 and above are able to report");
            } else {
                Log.i(getTag(), "Only devices running Android API level 10 and above are able to report");
            }
            return false;
        }
        HostInfo.init(ctx);

        Credentials credentials = getCredentials();

        UrlBuilder request = UrlBuilder.newBuilder(UrlProvider.getBaseUrl(getAppId()), credentials)
                .addParameters(parameters)
                .build();

        // The builder returned by the subclass replaces the one built above, so a subclass may add
        // to it or return a different one.
        request = buildRequest(request);
        RequestRunner runnable = new RequestRunner(request, getRequestTask());
        // True only means the thread was started; the server's reply is handled by the request
        // task, not reported back here.
        new Thread(runnable).start();
        return true;
    }
    
    protected EventReporter(String appId){
    	// A null or empty id fails construction with IllegalArgumentException; report reads
    	// getAppId(), not this field.
    	if (StringUtils.nullOrEmpty(appId)) {
            throw new IllegalArgumentException("App id cannot be null nor empty.");
        } else {
            this.appId = appId;
        }
    }

    protected abstract UrlBuilder buildRequest(UrlBuilder request);

    protected abstract Credentials getCredentials();

    protected abstract String getAppId();

    protected abstract String getTag();

    protected abstract RequestTask getRequestTask();
}
