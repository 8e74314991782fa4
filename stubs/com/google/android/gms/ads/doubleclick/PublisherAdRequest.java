package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for the ad service's request (the ad network is not rebuilt here): built and handed to
 * PublisherAdView, which ignores it.
 */
public class PublisherAdRequest {

    public static class Builder {
        /**
         * Ignores the id, which the library's builder records as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
