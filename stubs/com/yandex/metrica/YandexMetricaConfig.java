// Plain stand-in for Yandex Metrica's YandexMetricaConfig (analytics service, not rebuilt here).
package com.yandex.metrica;

public class YandexMetricaConfig {

    private final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The key is kept as given, never checked, so a placeholder key works.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {

        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
