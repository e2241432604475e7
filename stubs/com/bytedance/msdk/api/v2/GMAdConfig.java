package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): the app's SDK settings; the stand-in keeps the app id. */
public class GMAdConfig {
    public final String appId;

    private GMAdConfig(Builder builder) {
        appId = builder.appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This setter and the ones below ignore their argument, so the config keeps only the app
         * id, while GroMore's config keeps each setting.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setGdtOption(GMGdtOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            return this;
        }

        public Builder injectionAuth(IGMLiveTokenInjectionAuth auth) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
