/*
 * Robolectric tests of the profile screen and the pages it opens: MineActivity's four entries,
 * PrivacyActivity's three HTML pages, the feedback form's blank-input check and the about screen's
 * version label.
 */
package vsco.cam.xj.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import vsco.cam.utwo.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  @Test
  public void profileEntriesOpenTheirPages() {
    MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
    int[] entries = {R.id.about, R.id.privacy, R.id.userrule, R.id.feedback};
    String[] pages = {AboutActivity.class.getName(), PrivacyActivity.class.getName(),
        PrivacyActivity.class.getName(), FeedBackActivity.class.getName()};
    // -1 means the started intent has no "type" extra, since getIntExtra then returns its default
    // of -1.
    int[] types = {-1, 0, 1, -1};
    for (int i = 0; i < entries.length; i++) {
      mine.findViewById(entries[i]).performClick();
      ShadowLooper.idleMainLooper();
      // getNextStartedActivity removes the intent it returns, so each pass reads only the start
      // its own click caused.
      Intent intent = shadowOf(mine).getNextStartedActivity();
      assertEquals(pages[i], intent.getComponent().getClassName());
      assertEquals(types[i], intent.getIntExtra("type", -1));
    }
  }

  @Test
  public void policyPagesLoadAndGetTheNames() {
    String[] pages = {"privacy_policy", "user_agreement", "vip"};
    // With no type extra, the activity loads the same page as type 0, the privacy policy.
    Intent[] intents = {new Intent(), new Intent().putExtra("type", 1), new Intent().putExtra("type", 2)};
    for (int i = 0; i < pages.length; i++) {
      PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intents[i]).setup().get();
      WebView webView = activity.webView;
      ShadowWebView shadow = shadowOf(webView);
      assertEquals("file:///android_asset/" + pages[i] + ".html", shadow.getLastLoadedUrl());
      // onPageFinished is called by hand because the shadow WebView does not load pages; finishing
      // a page is what runs the setCompany script.
      shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
      assertEquals("setCompany('照片编辑器工作室')", shadow.getLastEvaluatedJavascript());
    }
  }

  @Test
  public void feedbackNeedsText() {
    FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.et1)).setText("   ");
    // Three spaces count as no input, so the form shows the warning and stays open.
    activity.findViewById(R.id.submit).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());

    ((EditText) activity.findViewById(R.id.et1)).setText("贴纸再多一些");
    activity.findViewById(R.id.submit).performClick();
    // Non-blank text shows the thanks toast and closes the form.
    assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aboutShowsNameAndVersion() {
    AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    // Expects the build's versionName to be 1.0.
    assertEquals("版本 1.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
  }
}
