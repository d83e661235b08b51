package vsco.cam.xj;

import android.content.Intent;

import vsco.cam.utwo.R;
import vsco.cam.xj.activty.EditorActivity;
import vsco.cam.xj.activty.MineActivity;
import vsco.cam.xj.common.AdBaseActivity;

/**
 * Main screen: edit a photo the user picks, or open the profile screen.
 */
public class MainActivity extends AdBaseActivity {
    /**
     * Only this request code is acted on in onActivityResult; results for any other request are
     * ignored.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.edit).setOnClickListener(v -> {
            // The picker belongs to the app's flow, so coming back from it shows no splash ad.
            skipStart = true;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_PHOTO);
        });
        // The profile screen is opened without setting skipStart, so only the picker is exempt
        // from the splash check.
        findViewById(R.id.mine).setOnClickListener(v -> startActivity(new Intent(this, MineActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Uri, starts nothing, so EditorActivity is only
        // opened from here with a photo Uri.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, EditorActivity.class).setData(data.getData()));
        }
    }
}
