package com.qq.e.ads.cfg;

/** Stand-in for the Tencent GDT ad SDK (not served): how an ad's video plays. The stand-in plays no video. */
public class VideoOption {

    public static class Builder {
        /**
         * The setters drop their values and build returns an option with no settings, whereas the
         * SDK's builder keeps them for the ad.
         */
        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
