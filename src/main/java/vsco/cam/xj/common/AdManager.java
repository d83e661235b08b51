/*
 * Initialises the ad SDK with the application context and the app name from AppConfig, and hands
 * out the SDK's manager; callers check TTAdSdk.isInitSuccess before they use getAdSdk.
 */
package vsco.cam.xj.common;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import vsco.cam.xj.App;

public class AdManager {
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder().appName(AppConfig.getAppName()).build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }
}
