package com.fyber.mediation;

import android.app.Activity;
import android.content.Context;

import com.fyber.Sdk;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.interstitials.model.InterstitialAd;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.ads.videos.mediation.VideoRequestListener;
import com.fyber.ads.videos.mediation.VideoRequestResult;
import com.fyber.ads.videos.mediation.VideoShowListener;
import com.fyber.ads.videos.mediation.VideoShowResult;
import com.fyber.credentials.Credentials;
import com.fyber.mediation.builtin.BuiltInMediationAdapter;
import com.fyber.network.MediationSettingsRequester;
import com.fyber.utils.DebugLogger;
import com.fyber.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The class that handles video and interstitial requests for the built-in network
 * and the mediation partners
 */
public final class MediationCoordinator {

    /**
     * The singleton instance
     */
    public static final MediationCoordinator instance = new MediationCoordinator();
    /**
     * Null until start has been called.
     */
    private Future<Boolean> startFuture;

    private MediationCoordinator() {}

    /**
     * Not synchronized or volatile, so concurrent calls to start may both get past the guard.
     */
    private boolean started = false;

    /*
     * Case insensitive map, synchronized since the start task fills it while requests read it
     */
    private Map<String,MediationAdapter> adapters = new HashMap<String, MediationAdapter>() {

        @Override
        public synchronized MediationAdapter put(String key, MediationAdapter value) {
            // Keys are lower-cased with the English locale so lookups don't change with the device
            // locale; a null key throws NullPointerException.
            return super.put(key.toLowerCase(Locale.ENGLISH), value);
        }

        @Override
        public synchronized MediationAdapter get(Object key) {
            // Calling get with null throws NullPointerException, so callers must pass a non-null
            // network name.
            return super.get(key.toString().toLowerCase(Locale.ENGLISH));
        }

        @Override
        public synchronized void putAll(Map<? extends String, ? extends MediationAdapter> map) {
            // HashMap.putAll doesn't call put, so each entry goes through it here.
            for (Map.Entry<? extends String, ? extends MediationAdapter> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    };

    /**
     * Starts the mediation adapters
     * @param activity the container activity that starts the mediation
     */
    public final void start(Activity activity) {
        // Only the first call does anything; later calls, even with another activity, are ignored.
        if (started) {
            return;
        }
        started = true;
        // The built-in adapter is registered before the background task runs, so it can be found
        // while mediation is still starting.
        adapters.put("Fyber", new BuiltInMediationAdapter());
        startFuture = Sdk.getContext().submit(new Callable<Boolean>() {

            public Boolean call() throws Exception {
                try {
                    // The starter class is loaded by reflection, so the SDK still runs when that
                    // class is absent; the log messages below tie its absence to ProGuard or the
                    // annotation processor.
                    Class<?> c = Class.forName("com.fyber.mediation.MediationAdapterStarter");
                    Method m = c.getMethod("getAdaptersCount");
                    // Getting zero skips starting adapters but still resolves the future as true.
                    int adaptersCount = (Integer) m.invoke(null);
                    if (adaptersCount > 0) {
                        Future<?> settingsFuture = null;
                        Credentials credentials = Sdk.getContext().getCredentials();
                        // Mediation settings are only requested with a non-empty security token;
                        // otherwise the adapters get a null future.
                        if (StringUtils.notNullNorEmpty(credentials.getSecurityToken())) {
                            settingsFuture = MediationSettingsRequester.request(credentials, activity);
                        }
                        Method m2 = c.getMethod("startAdapters", Activity.class, Future.class);
                        Map<String, MediationAdapter> partnerAdapters = (Map<String, MediationAdapter>) m2.invoke(null, activity, settingsFuture);
                        // Entries from the starter go through the lower-casing put, so a key
                        // "fyber" from it would replace the built-in adapter.
                        MediationCoordinator.this.adapters.putAll(partnerAdapters);

                    } else {
                        DebugLogger.debug("MediationCoordinator", "No mediation adapters to start");
                    }
                } catch (ClassNotFoundException e) {
                    DebugLogger.debug("MediationCoordinator", "There was an issue starting mediation for this session");
                    DebugLogger.debug("MediationCoordinator", "MediationAdapterStarter class was not found. (if you're currently not using mediation, disregard this message)\n" +
                            "It could mean that there's a proguard entry missing - \"-keep class com.fyber.mediation.MediationAdapterStarter { *;}\"\n" +
                                    "Or the annotation processor did not run at compile time.");
                    // A false result means no partner adapters were added; the built-in adapter
                    // stays registered.
                    return false;
                } catch (Exception e) {
                    DebugLogger.debug("MediationCoordinator", "There was an issue starting mediation for this session - " + e.getMessage());
                    DebugLogger.debug("MediationCoordinator", "Make sure you're currently using 'fyber-annotations-compiler' 1.4.+ \n" +
                            "and that you have following proguard entry - \"-keep class com.fyber.mediation.MediationAdapterStarter { *;}\"");
                    return false;
                }
                DebugLogger.debug("MediationCoordinator", "Finished sending \"start\" to all the adapters");
                return true;
            }
        });
    }

    /**
     * Callers can wait on this to learn whether partner adapters started.
     */
    public final Future<Boolean> getStartFuture(){
        return this.startFuture;
    }

    /**
     * @param networkName the name of the network that should get the request
     * @param format one of {@link AdFormat#VIDEO}, {@link AdFormat#INTERSTITIAL}, {@link AdFormat#BANNER}
     * @return if the format is supported
     */
    public final boolean isFormatSupported(String networkName, int format) {
        MediationAdapter adapter = adapters.get(networkName);
        return adapter != null && adapter.supportsFormat(format);
    }

    /**
     * Sends the video request to the relevant mediation partner
     * @param context the application context
     * @param networkName the name of the network that should get the request
     * @param parameters the parameters to send in the request
     * @param listener a listener to send the results to whoever requested a video
     */
    public final void requestVideo(Context context, String networkName, HashMap<String, String> parameters, VideoRequestListener listener) {
        if (isFormatSupported(networkName, AdFormat.VIDEO)) {
            MediationAdapter adapter = adapters.get(networkName);
            RewardedVideoMediationAdapter videoAdapter = adapter.getVideoAdapter();
            if (videoAdapter != null) {
                videoAdapter.requestVideo(context, listener, parameters);
            }
        } else {
            // Unknown or unsupported networks get an AdapterNotIntegrated result; a supported
            // network's adapter reports through the listener itself.
            listener.onResult(networkName, getAdapterName(networkName), VideoRequestResult.AdapterNotIntegrated, parameters);
        }
    }

    /**
     * Whenever a show request is received, let's display the video for each given mediation partner
     * @param activity the activity requesting this show
     * @param networkName the mediation network responsible to display this video
     * @param parameters the request parameters
     * @param listener a listener to handle callbacks coming from the SDK
     */
    public final void showVideo(Activity activity, String networkName, HashMap<String, String> parameters, VideoShowListener listener) {
        if (isFormatSupported(networkName, AdFormat.VIDEO)) {
            MediationAdapter adapter = adapters.get(networkName);
            if (adapter.getVideoAdapter() != null) {
                adapter.getVideoAdapter().showVideo(activity, listener, parameters);
            }
        } else {
            listener.onResult(networkName, getAdapterName(networkName), VideoShowResult.AdapterNotIntegrated, parameters);
        }
    }

    /**
     * Show an interstitial given the activity and the ad
     * @param activity the activity requesting this show
     * @param interstitialAd the ad to be shown, this ad should be already request/received at this point
     * @return true if the network supports interstitials, false if it doesn't
     */
    public final boolean showInterstitial(Activity activity, InterstitialAd interstitialAd) {
        // A null network name makes the map lookup throw.
        String networkName = interstitialAd.getNetworkName();
        if (isFormatSupported(networkName, AdFormat.INTERSTITIAL)) {
            MediationAdapter adapter = adapters.get(networkName);
            InterstitialMediationAdapter interstitialAdapter = adapter.getInterstitialAdapter();
            if (interstitialAdapter != null) {
                interstitialAdapter.show(activity);
            }
            // True means the format is supported, not that an ad was shown.
            return true;
        }
        return false;

    }

    /**
     * Returns the mediation partner name
     * @param networkName used as key to find the required adapter
     * @return returns the name of the network
     */
    public final String getAdapterName(String networkName) {
        if (adapters.get(networkName) != null) {
            return adapters.get(networkName).getName();
        }
        // An empty name is returned for unregistered networks, for example in the
        // AdapterNotIntegrated callbacks.
        return "";
    }
}
