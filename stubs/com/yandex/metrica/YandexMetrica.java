// Plain stand-in for Yandex Metrica's YandexMetrica (analytics service, not rebuilt here).
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {

    // The last activated config; nothing is sent anywhere.
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    /**
     * Keeps the config; never throws.
     */
    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
    }

    /**
     * No-op.
     */
    public static void enableActivityAutoTracking(Application application) {
    }
}
