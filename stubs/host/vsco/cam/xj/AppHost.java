// Stand-in for the phone that hosts the app: with the config server stand-in on 127.0.0.1 and rxhttp.baseUrl
// pointing at it, it launches the manifest's launcher activity under Robolectric, runs the main looper as a phone
// would, accepts the consent dialog, follows each activity started, and for each screen prints its activity and
// saves a screenshot under target/screens/. Run it with: mvn test -Dtest=AppHost
package vsco.cam.xj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    @Test
    public void run() throws Exception {
        try (ConfigServer server = ConfigServer.fromDataFile()) {
            System.setProperty("rxhttp.baseUrl", server.baseUrl());
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("screen: " + type.getName());
                intent = null;
                // Up to ten seconds of the phone's time on each screen.
                for (int step = 0; step < 100 && intent == null; step++) {
                    Thread.sleep(10);
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog instanceof AlertDialog && dialog.isShowing()) {
                        screenshot(activity, dialog);
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                if (!(activity instanceof vsco.cam.xj.activty.StartActivity)) {
                    screenshot(activity, null);
                }
            }
        }
    }

    private static void screenshot(Activity activity, Dialog dialog) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View view = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - view.getWidth()) / 2f, (decor.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
