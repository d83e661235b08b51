/*
 * Holds process-wide settings in static fields: the ad switch, the vacation value, the app name
 * and one splash code id per store channel. The setters fill these fields, and getCodeId picks the
 * one that matches the build's channel string resource.
 */
package vsco.cam.xj.common;

import vsco.cam.utwo.R;
import vsco.cam.xj.App;

/**
 * Values from the remote config, kept for the life of the process.
 */
public class AppConfig {
    public static final String appKey = "umeng-app-key";
    /**
     * AdBaseActivity reads this before every splash and banner request; true suppresses both.
     */
    public static boolean adClosed = false;
    public static int vacation = 0;

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getChannel() {
        return App.getContext().getString(R.string.channel);
    }

    /**
     * The splash code id of this build's store; stores without their own value take "three".
     */
    public static String getCodeId() {
        String codeId;
        // A String switch compares with equals, so the channel must match a label exactly, case
        // included; "Huawei" or "meizu" both fall to the default branch.
        switch (getChannel()) {
            case "huawei":
                codeId = huawei;
                break;
            case "vivo":
                codeId = vivo;
                break;
            case "xiaomi":
                codeId = xiaomi;
                break;
            case "oppo":
                codeId = oppo;
                break;
            default:
                codeId = three;
        }
        // An unset code id comes back as an empty string, never null.
        return codeId == null ? "" : codeId;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AppConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AppConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AppConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AppConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AppConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AppConfig.three = three;
    }
}
