// Stand-in for the ad SDK's ad loader (see TTAdSdk): a request with a code id gets a placeholder ad,
// one without ends in onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Loads fetch nothing: an empty code id posts onError 40006 to the main looper, and any other id
 * posts a placeholder ad; the splash timeout argument is ignored.
 */
public final class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            handler.post(() -> listener.onError(40006, "code id is empty"));
        } else {
            handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            handler.post(() -> listener.onError(40006, "code id is empty"));
        } else {
            TextView view = placeholder(context, Color.rgb(255, 193, 7), "广告");
            handler.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(() -> view)));
        }
    }

    static TextView placeholder(Context context, int color, String word) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.BLACK);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setText(word);
        return view;
    }

    public interface SplashAdListener {
        void onError(int code, String msg);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
