package vsco.cam.xj.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;

import org.greenrobot.eventbus.EventBus;

import vsco.cam.utwo.R;

public abstract class BaseActivity extends b {
    protected Context context;
    protected Activity activity;
    protected abstract void initViews();
    protected abstract int getLayoutId();
    private e_2 progressDialog;
    private e_2 loadingDialog;

    // 显示加载框
    public void showLoading(String msg) {
        loadingDialog = null;
        e_2.a tipDialogBuilder = new e_2.a(this);
        tipDialogBuilder.f(1);
        tipDialogBuilder.g(msg);
        loadingDialog = tipDialogBuilder.a();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    // 关闭加载框
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // 字体颜色改变
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 绑定ButterKnife
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().q(this);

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
