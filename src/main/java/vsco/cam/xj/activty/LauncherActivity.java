/*
 * Splash screen that fetches remote configuration, decides from it whether ads are off, and then
 * either shows a full-screen splash ad or goes straight to MainActivity. initView picks one of two
 * config requests; each writes static fields on AppConfig and AdBaseActivity, retries on network
 * error, and ends in onConfigReady. That waits half a second and calls initAdAndShow, which, when
 * ads stay enabled, starts analytics and the ad SDK and then loadSplashAd. Ad error, load timeout,
 * skip, countdown end and SDK init failure all end in goToMain, and the overridden finish removes
 * the exit animation.
 */
package vsco.cam.xj.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

import vsco.cam.utwo.R;
import vsco.cam.xj.MainActivity;
import vsco.cam.xj.base.BaseActivity;
import vsco.cam.xj.common.AdBaseActivity;
import vsco.cam.xj.common.AdManager;
import vsco.cam.xj.common.AppConfig;
import vsco.cam.xj.common.ScreenUtils;
import vsco.cam.xj.entity.AdConfigModel;
import vsco.cam.xj.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

  @BindView(R.id.splash_container)
  FrameLayout mSplashContainer;

  /**
   * When true, loadSplashAd asks for an ad four fifths of the screen height instead of the full
   * height.
   */
  private boolean useSmallAd = false;

  /**
   * Counts requests for whichever of fetchConfig or fetchAppConfig runs: it starts at 1 and an
   * error retries while it is at most 2, so at most three requests go out before onConfigReady
   * runs anyway.
   */
  private int retryCount = 1;

  private TTAdNative adNative;

  @Override
  protected void initView() {
    // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is brought forward instead of
    // started fresh, so this screen closes rather than replaying the config and splash sequence.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    AdBaseActivity.launchTime = 0;
    AdBaseActivity.skipStart = true;

    String channel = AppConfig.getChannel();
    // Channel "1", or no ad code id yet, takes the request with the fixed app key, which also
    // stores per-channel values into AppConfig; otherwise the request is keyed by the channel
    // itself.
    if ("1".equals(channel) || TextUtils.isEmpty(AppConfig.getCodeId())) {
      fetchAppConfig();
    } else {
      fetchConfig();
    }
  }

  /**
   * 跳到主页面
   */
  private void goToMain() {
    // Finishing right after startActivity takes the splash off the back stack, so Back from
    // MainActivity does not return here.
    Intent intent = new Intent(context, MainActivity.class);
    startActivity(intent);
    finish();
  }

  private void fetchConfig() {
    RxHttp request = RxHttp.postForm(ApiConfig.queryConfigByKey);
    request.add("key", AppConfig.getChannel());
    // RxLife.toMain delivers results on the main thread and ties the subscription to this
    // activity's lifecycle, so the callbacks below may touch views and create Handlers.
    request.asClass(AdConfigModel.class)
        .to(RxLife.toMain(this))
        .subscribe(new DisposableObserver<AdConfigModel>() {
          @Override
          public void onNext(AdConfigModel t) {
            if (t.getCode() == AdConfigModel.SUCCESSCODE) {
              Map<String, String> map = t.getObj();
              if (map != null) {
                String status = map.get("status");
                // A status of "0" together with this channel's map entry equal to "1.1" closes ads
                // outright, without looking at closeAd.
                if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                  AppConfig.adClosed = true;
                } else {
                  String channel = getString(R.string.channel);
                  boolean adClosed;
                  // For the two named channels a closeAd other than -1 decides directly (1 closes
                  // ads, any other value keeps them); -1, or any other channel, falls back to the
                  // channel's map entry being "1.1".
                  if (t.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                    adClosed = t.getCloseAd() == 1;
                  } else {
                    adClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                  }
                  AppConfig.adClosed = adClosed;
                }
                // Order matters: the server's vacation value is taken first, status "0" then
                // forces 0, and the key checked next overrides both, so status "0" with that key
                // at "2" ends as 2.
                AppConfig.vacation = t.getVacation();

                if ("0".equals(status)) {
                  AppConfig.vacation = 0;
                }

                String configValue = map.get("meizu");
                if ("1".equals(configValue)) {
                  AppConfig.vacation = 1;
                } else if ("2".equals(configValue)) {
                  AppConfig.vacation = 2;
                }

                configValue = map.get("baidu");
                if (!TextUtils.isEmpty(configValue)) {
                  try {
                    // The value is minutes turned into milliseconds, e.g. "5" gives 5 × 60 × 1000
                    // = 300000; a non-numeric value only prints the stack trace and leaves
                    // adTimeout as it was.
                    int minutes = Integer.parseInt(configValue);
                    AdBaseActivity.adTimeout = 1000 * 60 * minutes;
                  } catch (NumberFormatException e) {
                    e.printStackTrace();
                  }
                }
              } else {
                // Without a map, or on a non-success code below, only closeAd decides: 1 closes
                // ads, any other value including -1 leaves them on.
                AppConfig.adClosed = t.getCloseAd() == 1;
              }
            } else {
              AppConfig.adClosed = t.getCloseAd() == 1;
            }
            // Reached for every response the server returns, success code or not, so any answer
            // moves the launch forward.
            onConfigReady();
          }

          @Override
          public void onError(Throwable t) {
            // Once the third request has failed, the launch continues with whatever AppConfig
            // already holds.
            if (retryCount > 2) {
              onConfigReady();
            } else {
              retryCount++;
              fetchConfig();
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void initUmeng() {
    // Registers with the analytics SDK using AppConfig.appKey and the channel resource, and
    // switches page tracking to automatic.
    UMConfigure.init(this, AppConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

  private void initAdAndShow() {
    // adClosed, as left by the config step and onConfigReady, decides whether anything ad-related
    // starts; analytics is set up only on this branch.
    if (!AppConfig.adClosed) {
      initUmeng();
      Log.i("广告TAG", "开始初始化");
      // If the ad SDK already reports a successful init, loading starts at once; otherwise
      // AdManager.init runs first and loading waits for its success callback.
      if (TTAdSdk.isInitSuccess()) {
        Log.i("广告TAG", "初始化成功1");
        loadSplashAd();
      } else {
        AdManager.init(new TTAdSdk.InitCallback() {
          @Override
          public void fail(int code, String msg) {
            Log.i("广告TAG", "初始化失败");
            // An init failure marks ads closed in the shared AppConfig flag before moving on to
            // MainActivity.
            AppConfig.adClosed = true;
            goToMain();
          }

          @Override
          public void success() {
            Log.i("广告TAG", "初始化成功");
            loadSplashAd();
          }
        });
      }
    } else {
      goToMain();
    }
  }
  /**
   * 初始化开屏广告
   */
  private void loadSplashAd() {
    //创建开屏广告请求参数AdSlot
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
    // The express size is requested in dp and the image size in px, both covering the full screen
    // unless shrunk below.
    float expressViewWidth = ScreenUtils.getDpWidth(this);//单位dp
    float expressViewHeight;
    int pixelWidth = ScreenUtils.getPixelWidth(this);//单位px
    int pixelHeight = ScreenUtils.getPixelHeight(this);
    expressViewHeight = ScreenUtils.getDpHeight(this, pixelHeight);//单位dp
    // Both heights shrink to four fifths, e.g. 2000 px becomes (int) (8000 / 5f) = 1600 px.
    if (useSmallAd) {
      expressViewHeight = 4 * expressViewHeight / 5;
      pixelHeight = (int) (4 * pixelHeight / 5f);
    }
    adNative = AdManager.getAdSdk().createAdNative(this);
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(AppConfig.getCodeId())
        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
        .setImageAcceptedSize(pixelWidth, pixelHeight)
        .build();
    //请求广告
    adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
      @Override
      public void onError(int code, String msg) {
        Log.d("广告TAG", String.valueOf(msg));
        goToMain();
      }

      @Override
      public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("广告TAG", "开屏广告请求成功");
        if (ad == null) {
          return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // The ad view is shown only while the container is bound and the activity is not
        // finishing; otherwise the launch goes on to MainActivity at once.
        if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
          mSplashContainer.removeAllViews();
          //把SplashView 添加到ViewGroup中
          mSplashContainer.addView(view);
          mSplashContainer.setVisibility(View.VISIBLE);
          // When AppConfig.adClosed is true at load time, the ad still shows but neither the
          // container nor the ad view takes taps.
          if (AppConfig.adClosed) {
            mSplashContainer.setClickable(false);
            mSplashContainer.setEnabled(false);
            view.setClickable(false);
            view.setEnabled(false);
          }
        } else {
          goToMain();
        }
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
          @Override
          public void onAdClicked(View view, int type) {
            Log.d("广告TAG", "onAdClicked");
          }

          @Override
          public void onAdShow(View view, int type) {
            Log.d("广告TAG", "onAdShow");
          }

          @Override
          public void onAdSkip() {
            Log.d("广告TAG", "onAdSkip");
            goToMain();
          }

          @Override
          public void onAdTimeOver() {
            Log.d("广告TAG", "onAdTimeOver");
            goToMain();
          }
        });
        // A download listener is attached only to ads whose interaction type is an app download,
        // and none of its callbacks navigate.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
          ad.setDownloadListener(new TTAppDownloadListener() {
            boolean started = false;

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
              if (!started) {
                started = true;
              }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
          });
        }
      }

      // Called when the 3000 ms passed at the end of loadSplashAd run out with no ad; the launch
      // continues without one.
      @Override
      public void onTimeout() {
        goToMain();
      }
    }, 3000);
  }

  /**
   * Follows the same retry, vacation and timeout rules as fetchConfig, but sends a fixed key and
   * also copies the app name and per-channel values into AppConfig. Unlike fetchConfig, status
   * plays no part in adClosed here, so for the two named channels a closeAd other than -1 always
   * decides.
   */
  private void fetchAppConfig() {
    RxHttp request = RxHttp.postForm(ApiConfig.queryConfigByKey);
    request.add("key", "vsco.cam.utwo");
    request.asClass(AdConfigModel.class)
        .to(RxLife.toMain(this))
        .subscribe(new DisposableObserver<AdConfigModel>() {
          @Override
          public void onNext(AdConfigModel t) {
            if (t.getCode() == AdConfigModel.SUCCESSCODE) {
              Map<String, String> map = t.getObj();
              if (map != null) {
                // Each value is stored as received, so a key absent from the map is passed on as
                // null.
                AppConfig.setAppName(map.get("appName"));
                AppConfig.setHuawei(map.get("huawei"));
                AppConfig.setVivo(map.get("vivo"));
                AppConfig.setXiaomi(map.get("xiaomi"));
                AppConfig.setOppo(map.get("oppo"));
                AppConfig.setThree(map.get("three"));

                String channel = getString(R.string.channel);
                boolean adClosed;
                if (t.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                  adClosed = t.getCloseAd() == 1;
                } else {
                  adClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                }
                AppConfig.adClosed = adClosed;

                AppConfig.vacation = t.getVacation();

                if ("0".equals(map.get("status"))) {
                  AppConfig.vacation = 0;
                }

                String configValue = map.get("meizu");
                if ("1".equals(configValue)) {
                  AppConfig.vacation = 1;
                } else if ("2".equals(configValue)) {
                  AppConfig.vacation = 2;
                }

                configValue = map.get("baidu");
                if (!TextUtils.isEmpty(configValue)) {
                  try {
                    int minutes = Integer.parseInt(configValue);
                    AdBaseActivity.adTimeout = 1000 * 60 * minutes;
                  } catch (NumberFormatException e) {
                    e.printStackTrace();
                  }
                }
              } else {
                AppConfig.adClosed = t.getCloseAd() == 1;
              }
            } else {
              AppConfig.adClosed = t.getCloseAd() == 1;
            }
            onConfigReady();
          }

          @Override
          public void onError(Throwable t) {
            if (retryCount > 2) {
              onConfigReady();
            } else {
              retryCount++;
              fetchAppConfig();
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void onConfigReady() {
    // With no ad code id there is nothing for loadSplashAd to request, so ads are closed whatever
    // the config said.
    if (TextUtils.isEmpty(AppConfig.getCodeId())) {
      AppConfig.adClosed = true;
    }

    // The 500 ms delay keeps the splash layout up briefly before ads or MainActivity start; the
    // no-argument Handler uses the main looper because both callers run in main-thread callbacks.
    new Handler().postDelayed(() -> initAdAndShow(), 500);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_launcher;
  }

  @Override
  public void finish() {
    super.finish();
    // Zero animation ids turn off the exit transition for every finish, including those in
    // goToMain and initView.
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The no-title and fullscreen window settings must be applied before super.onCreate, which
    // sets the content view; requesting a window feature after that throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Removing the ad view on destroy drops the container's hold on it; the null check covers a
    // destroy that happens after unbinding or before binding.
    if (mSplashContainer != null) {
      mSplashContainer.removeAllViews();
    }
    super.onDestroy();
  }

}
