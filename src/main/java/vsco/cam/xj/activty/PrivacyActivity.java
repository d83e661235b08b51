/*
 * Shows one of three bundled HTML documents in a WebView, chosen by an integer type extra, and
 * after each page load calls JavaScript on it to insert the app and company names. startPage
 * builds the intent carrying that extra and is how MineActivity opens this screen.
 */
package vsco.cam.xj.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import vsco.cam.utwo.R;
import vsco.cam.xj.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.webView)
  WebView webView;

  public static void startPage(Context context, int page) {
    Intent intent = new Intent(context, PrivacyActivity.class);
    intent.putExtra("type", page);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.privacy_ui;
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    // A missing extra defaults to 0, the privacy policy; 2 loads the purchase notice and every
    // other value the user agreement, so MineActivity's 1 lands on the agreement.
    int type = intent.getIntExtra("type", 0);

    // JavaScript has to be on for the evaluateJavascript calls below to run the page's textModify
    // and setCompany functions.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 批量替换
        webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String value) {

          }
        });
        webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String value) {

          }
        });
      }
    });
    if (type == 0) {// 隐私政策
      topBar.setTitle("隐私政策");
      webView.loadUrl("file:///android_asset/privacy_policy.html");
    } else if (type == 2) { // vip须知
      topBar.setTitle("购买须知");
      webView.loadUrl("file:///android_asset/vip.html");
    } else {
      topBar.setTitle("用户协议");
      webView.loadUrl("file:///android_asset/user_agreement.html");
    }
    topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
        .setOnClickListener(this::onBackClick);
  }

  private void onBackClick(View v) {
    finish();
  }
}
