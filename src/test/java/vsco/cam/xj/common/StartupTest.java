/*
 * Robolectric tests of the launch path: the consent dialog in StartActivity, the remote config
 * fetch in LauncherActivity, banners, and the splash ad returning after time in the background.
 * Local HTTP servers serve the config, and their address is passed through the rxhttp.baseUrl
 * system property before the launcher is built. AppConfig and AdBaseActivity keep their state in
 * static fields that outlive a single test, so resetProcess puts the fields these tests change
 * back before each test.
 */
package vsco.cam.xj.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import vsco.cam.utwo.R;
import vsco.cam.xj.ConfigServer;
import vsco.cam.xj.MainActivity;
import vsco.cam.xj.activty.LauncherActivity;
import vsco.cam.xj.activty.MineActivity;
import vsco.cam.xj.activty.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

  @Before
  public void resetProcess() {
    AppConfig.adClosed = false;
    AppConfig.vacation = 0;
    AppConfig.setHuawei(null);
    AdBaseActivity.adTimeout = 1000 * 60 * 3;
    // started must be 0 so that the first onStart in a test counts as coming to the front.
    AdBaseActivity.started = 0;
    AdBaseActivity.launchTime = 0;
    AdBaseActivity.skipStart = false;
  }

  /**
   * Polls up to 300 rounds. Each round sleeps 10 ms and runs up to 100 ms of main looper time, so
   * replies from background network calls can land. It returns when done holds or after the last
   * round, and it never fails by itself.
   */
  static void runUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }

  private static String nextStarted(Activity activity) {
    // Consumes the next recorded start, so two calls read two different starts.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void consentIsAskedOnceAndAgreeStartsTheLauncher() {
    StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(LauncherActivity.class.getName(), nextStarted(first));

    StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
    // The latest dialog is still the first one, so the second start showed no dialog and went
    // straight to the launcher.
    assertEquals(dialog, ShadowDialog.getLatestDialog());
    assertEquals(LauncherActivity.class.getName(), nextStarted(second));
  }

  @Test
  public void disagreeClosesTheApp() {
    StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Disagreeing finishes the activity without starting anything.
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void splashAdShowsAndSkipLeadsToMain() throws Exception {
    // The property is set before the launcher is built so that its requests reach this server.
    try (ConfigServer server = ConfigServer.fromDataFile()) {
      System.setProperty("rxhttp.baseUrl", server.baseUrl());
      LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
      FrameLayout container = activity.findViewById(R.id.splash_container);
      runUntil(() -> container.getChildCount() > 0);
      // getCodeId returns the value the served config set for this build's channel.
      assertEquals("887100001", AppConfig.getCodeId());
      ViewGroup ad = (ViewGroup) container.getChildAt(0);
      ((Button) ad.getChildAt(1)).performClick();
      assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }
  }

  /** Runs the launcher against a server holding the given configs until it shows an ad or leaves. */
  private static LauncherActivity launch(String configs) throws Exception {
    try (ConfigServer server = new ConfigServer(JsonParser.parseString(configs).getAsJsonObject())) {
      System.setProperty("rxhttp.baseUrl", server.baseUrl());
      // Started activities are recorded for the whole test, not per activity: forget the last launch's.
      shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
      LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
      FrameLayout container = activity.findViewById(R.id.splash_container);
      // Stops once an ad view appears or a start is recorded; peek leaves the start in place for
      // nextStarted to read.
      runUntil(() -> container.getChildCount() > 0 || shadowOf(activity).peekNextStartedActivity() != null);
      return activity;
    }
  }

  @Test
  public void closedChannelGoesToMainWithoutAd() throws Exception {
    // closeAd -1 leaves the decision to the map, where "1.1" for the channel closes ads, so no
    // splash view is added.
    LauncherActivity activity = launch("{'vsco.cam.utwo': {code: 200, closeAd: -1, obj: {huawei: '1.1'}}}");
    assertTrue(AppConfig.adClosed);
    assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
    assertEquals(MainActivity.class.getName(), nextStarted(activity));
  }

  @Test
  public void serverDownGoesToMainAfterThreeAttempts() throws Exception {
    AtomicInteger requests = new AtomicInteger();
    // Port 0 picks a free port; every request gets HTTP 500 with no body.
    HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    down.createContext("/", exchange -> {
      requests.incrementAndGet();
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    down.start();
    System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:" + down.getAddress().getPort() + "/m/");
    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    down.stop(0);
    // Exactly three requests: after the third failure the launcher stops retrying, closes ads and
    // moves on.
    assertEquals(3, requests.get());
    assertTrue(AppConfig.adClosed);
    assertEquals(MainActivity.class.getName(), nextStarted(activity));
  }

  @Test
  public void perChannelConfigRules() throws Exception {
    // Gives the channel a code id first; the third case serves this same value in the map, and ads
    // stay open.
    AppConfig.setHuawei("887100001");
    // status "0" with "1.1" for this channel closes ads and forces vacation 0.
    launch("{huawei: {code: 200, closeAd: 0, vacation: 1, obj: {status: '0', huawei: '1.1'}}}");
    assertTrue(AppConfig.adClosed);
    assertEquals(0, AppConfig.vacation);

    // closeAd decides for huawei; meizu overrides status "0"; baidu is minutes.
    AppConfig.adClosed = false;
    // baidu '5' is minutes, so adTimeout becomes 5 × 60000 = 300000 ms.
    launch("{huawei: {code: 200, closeAd: 1, vacation: 1, obj: {status: '0', meizu: '2', baidu: '5'}}}");
    assertTrue(AppConfig.adClosed);
    assertEquals(2, AppConfig.vacation);
    assertEquals(300000, AdBaseActivity.adTimeout);

    // closeAd -1 falls back to the "1.1" rule; a baidu value that is no number changes nothing.
    launch("{huawei: {code: 200, closeAd: -1, vacation: 1, obj: {huawei: '887100001', baidu: 'x'}}}");
    assertFalse(AppConfig.adClosed);
    assertEquals(1, AppConfig.vacation);
    // The invalid baidu value leaves the 300000 from the previous launch in place, since
    // resetProcess runs only between tests.
    assertEquals(300000, AdBaseActivity.adTimeout);

    // Without a map, or with another code, only closeAd counts.
    launch("{huawei: {code: 200, closeAd: 1}}");
    assertTrue(AppConfig.adClosed);
    AppConfig.adClosed = false;
    launch("{huawei: {code: 500, closeAd: 1, obj: {huawei: '887100001'}}}");
    assertTrue(AppConfig.adClosed);
  }

  /**
   * Initialises the ad SDK with callbacks that do nothing; the tests that follow rely on
   * TTAdSdk.isInitSuccess being true when AdBaseActivity requests ads.
   */
  private static void startAds() {
    AppConfig.setHuawei("887100001");
    AdManager.init(new TTAdSdk.InitCallback() {
      @Override
      public void success() {
      }

      @Override
      public void fail(int code, String msg) {
      }
    });
  }

  @Test
  public void bannersShowOnlyWithAdsOn() {
    startAds();
    MineActivity withAds = Robolectric.buildActivity(MineActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    // loadBanner hides each container first, so VISIBLE means a banner ad actually loaded into
    // both.
    assertEquals(View.VISIBLE, withAds.findViewById(R.id.bannerView).getVisibility());
    assertEquals(View.VISIBLE, withAds.findViewById(R.id.bannerView2).getVisibility());

    AppConfig.adClosed = true;
    MineActivity closed = Robolectric.buildActivity(MineActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    // With adClosed set, loadBanner hides the container and returns before any request.
    assertEquals(View.GONE, closed.findViewById(R.id.bannerView).getVisibility());
  }

  @Test
  public void splashShowsAgainOnlyAfterAdTimeoutInTheBackground() {
    startAds();
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    ViewGroup content = main.get().findViewById(android.R.id.content);
    // The first stop records launchTime as now. Restarting at once is well under adTimeout, so no
    // splash is added and content keeps its single layout child.
    main.pause().stop().restart().resume();
    ShadowLooper.idleMainLooper();
    assertEquals(1, content.getChildCount());

    main.pause().stop();
    // Moves the recorded background time back by a full adTimeout, 180000 ms by default, so the
    // elapsed time already reaches adTimeout without waiting.
    AdBaseActivity.launchTime -= AdBaseActivity.adTimeout;
    main.restart().resume();
    ShadowLooper.idleMainLooper();
    // The splash view is added to android.R.id.content beside the layout, which gives two
    // children.
    assertEquals(2, content.getChildCount());
  }
}
