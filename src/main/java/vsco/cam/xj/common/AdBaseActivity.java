package vsco.cam.xj.common;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

import vsco.cam.xj.base.BaseActivity;

/**
 * A screen with banners, which shows the splash ad again when the app comes back to the front
 * after at least adTimeout in the background.
 */
public abstract class AdBaseActivity extends BaseActivity {
    /** When the app went to the background, 0 when it has not yet. */
    public static long launchTime = 0;
    /** Skips the next check for the splash ad. */
    public static boolean skipStart = false;
    /** Time in the background, in ms, after which the splash ad is shown again. */
    public static long adTimeout = 1000 * 60 * 3;
    /** How many of these screens are started; 0 means the app is in the background. */
    static int started = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Counts every start, including the first. Only the first start after the count falls back
        // to 0 goes on, so moving between these screens never shows the ad. onStart and onStop
        // must stay paired, or the count drifts.
        if (started++ > 0) {
            return;
        }
        // One set skipStart is used up by a single return to the foreground, however long the app
        // was away.
        if (skipStart) {
            skipStart = false;
        } else if (launchTime > 0 && System.currentTimeMillis() - launchTime >= adTimeout
                && !AppConfig.adClosed && TTAdSdk.isInitSuccess()) {
            // launchTime 0 means the app has not been in the background yet, so the first start
            // never shows the ad here. With adTimeout 180000 ms (3 min), a return after 180000 ms
            // or more shows it.
            showSplashAd();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The last started screen has stopped, so the time spent in the background is measured
        // from now.
        if (--started == 0) {
            launchTime = System.currentTimeMillis();
        }
    }

    /**
     * Both sizes take the full screen width, once in dp for express views and once in px for
     * images, each with the height given.
     */
    private AdSlot adSlot(float dpHeight, int pixelHeight) {
        return new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getDpWidth(this), dpHeight)
                .setImageAcceptedSize(ScreenUtils.getPixelWidth(this), pixelHeight)
                .build();
    }

    /**
     * The ad view is laid over this screen's content and removed on skip or at time over; errors
     * and timeouts leave the screen as it is.
     */
    private void showSplashAd() {
        ViewGroup content = findViewById(android.R.id.content);
        int pixelHeight = ScreenUtils.getPixelHeight(this);
        AdSlot slot = adSlot(ScreenUtils.getDpHeight(this, pixelHeight), pixelHeight);
        // The last argument, 3000, is the load time limit in ms.
        AdManager.getAdSdk().createAdNative(this).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                View view = ad.getSplashView();
                content.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View v, int type) {
                    }

                    @Override
                    public void onAdShow(View v, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        content.removeView(view);
                    }

                    @Override
                    public void onAdTimeOver() {
                        content.removeView(view);
                    }
                });
            }
        }, 3000);
    }

    /**
     * Shows a banner in bannerView, and in bannerView2 when the layout has one. With ads closed
     * both stay hidden.
     */
    protected void showBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        loadBanner(bannerView);
        if (bannerView2 != null) {
            loadBanner(bannerView2);
        }
    }

    private void loadBanner(ViewGroup container) {
        // Hidden first, so the container stays hidden when ads are off, the SDK is not ready, the
        // load fails or it returns nothing.
        container.setVisibility(View.GONE);
        if (AppConfig.adClosed || !TTAdSdk.isInitSuccess()) {
            return;
        }
        // The banner view is 60 dp high and the image 150 px high, both at full screen width.
        AdManager.getAdSdk().createAdNative(this).loadBannerExpressAd(adSlot(60, 150), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Adds nothing when the list is empty or the screen is already closing.
                if (ads.isEmpty() || isFinishing()) {
                    return;
                }
                // Replaces any banner already in the container, so repeated loads never stack.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                container.setVisibility(View.VISIBLE);
            }
        });
    }
}
