/*
 * Builds the first-run consent dialog: a message whose two bracketed titles link to
 * PrivacyActivity pages 0 and 1, plus agree and disagree buttons. Agreeing stores a flag in the
 * "privacy" preferences before calling back. Once that flag is set, showIfNeeded returns false and
 * shows nothing. Because the dialog is not cancelable, back and outside taps do not close it.
 */
package vsco.cam.xj.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import vsco.cam.xj.activty.PrivacyActivity;

/**
 * The consent dialog shown before the first start. The consent is stored, so it is asked once.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String AGREED = "agreed";

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless consent is stored; returns whether it was shown.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install shows the dialog.
        if (prefs.getBoolean(AGREED, false)) {
            return false;
        }
        String text = "欢迎使用！请您仔细阅读《隐私政策》和《用户协议》，同意后开始使用。";
        SpannableString message = new SpannableString(text);
        link(message, text, "《隐私政策》", v -> PrivacyActivity.startPage(activity, 0));
        link(message, text, "《用户协议》", v -> PrivacyActivity.startPage(activity, 1));
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // These padding values are raw pixels, not dp.
        messageView.setPadding(60, 40, 60, 0);
        // Disagreeing stores nothing, so the next showIfNeeded shows the dialog again.
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setView(messageView)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once, so a second call in the same process already sees the flag.
                    prefs.edit().putBoolean(AGREED, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .show();
        return true;
    }

    private static void link(SpannableString message, String text, String part, View.OnClickListener onClick) {
        // Spans the first occurrence of part; both titles appear in the message, so indexOf does
        // not return -1 for either.
        int start = text.indexOf(part);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
