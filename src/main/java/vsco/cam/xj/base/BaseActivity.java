/*
 * Base screen that every subclass builds on: onCreate plays the slide-in animation, inflates the
 * layout id the subclass returns, sets light status-bar icons on API 23 and above, binds
 * ButterKnife views and only then calls initView, so subclasses must not call setContentView
 * themselves. It also offers one loading tip dialog through showLoading and dismissLoading, and
 * onDestroy unregisters from the default EventBus and cancels any open dialog.
 */
package vsco.cam.xj.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import vsco.cam.utwo.R;

public abstract class BaseActivity extends QMUIActivity {
    protected Context context;
    protected Activity activity;
    protected abstract void initView();
    protected abstract int getLayoutId();
    private QMUITipDialog progressDialog;
    private QMUITipDialog loadingDialog;

    // 显示加载框
    public void showLoading(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        tipDialogBuilder.setTipWord(msg);
        loadingDialog = tipDialogBuilder.create();
        // Back press cannot close it, so dismissLoading or onDestroy must.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    // 关闭加载框
    public void dismissLoading() {
        // Guards against calling dismissLoading before any showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.activity = this;

        overridePendingTransition( R.anim.push_left_in, R.anim.push_left_out);

        // 子类activity不用在单独设置布局，父类统一处理，通过getLayoutId()获取布局id
        setContentView(getLayoutId());
        // The light status bar flag is only honored from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // 字体颜色改变
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 绑定ButterKnife
        ButterKnife.bind(this);
        // Runs after bind, so fields bound by ButterKnife are ready inside initView.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
