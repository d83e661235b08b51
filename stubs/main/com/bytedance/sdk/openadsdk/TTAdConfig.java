// Stand-in for the ad SDK's start settings (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        private String appName;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * build drops appName, unlike the SDK.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
