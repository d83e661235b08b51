/*
 * Robolectric tests that drive EditorActivity end to end with a 320×240 green PNG, which is
 * written to the cache folder and passed as Intent data. Native graphics mode lets real bitmaps be
 * decoded, drawn and saved. Each test builds a fresh editor and taps views through tap, so queued
 * looper work runs. It then checks the editor's views, the PhotoEditor state or the saved file.
 */
package vsco.cam.xj.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import vsco.cam.utwo.R;
import vsco.cam.xj.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

  /** A photo as wide as the default screen, so the editor shows and saves it at its own size. */
  private static Uri photo() throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.GREEN);
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // For PNG, which is lossless, compress ignores the quality value of 100.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // A file URI goes through openInputStream just as a picker's content URI would.
    return Uri.fromFile(file);
  }

  private static EditorActivity editor() throws Exception {
    // setup runs create, start and resume, so initView has already loaded the photo when the
    // activity is returned.
    return Robolectric.buildActivity(EditorActivity.class, new Intent().setData(photo())).setup().get();
  }

  /** Taps a view as a person would; the debounced listeners take one tap per looper turn. */
  private static void tap(View view) {
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  /**
   * Returns the rvEmoji list of the sheet shown under the tag that EditorActivity.onClick uses; if
   * that sheet is not showing, the cast result is null and this throws.
   */
  private static RecyclerView sheetList(EditorActivity editor, String tag) {
    DialogFragment sheet = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
    return sheet.getDialog().findViewById(R.id.rvEmoji);
  }

  @Test
  public void editEntryOpensTheEditorWithThePickedPhoto() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(main.findViewById(R.id.edit));
    Intent pick = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    // Feeds the photo URI back as the pick result; MainActivity turns that into an EditorActivity
    // start that carries the same URI.
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
    Intent edit = shadowOf(main).getNextStartedActivity();
    assertEquals(EditorActivity.class.getName(), edit.getComponent().getClassName());

    EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit).setup().get();
    assertFalse(editor.isFinishing());
    // An intrinsic width of 320 shows that the decoded photo itself became the source drawable.
    assertEquals(320, editor.photoEditorView.getSource().getDrawable().getIntrinsicWidth());
  }

  @Test
  public void withoutPhotoTheEditorCloses() {
    // With no Intent data, loadPhoto gets a null URI.
    EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
    assertTrue(editor.isFinishing());
    assertEquals("没有可编辑的照片", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void hairAndClothesStickersAreAdded() throws Exception {
    EditorActivity editor = editor();
    // Child count before any sticker; each added sticker raises it by one.
    int views = editor.photoEditorView.getChildCount();
    tap(editor.func1);
    RecyclerView hair = sheetList(editor, "hair");
    GridLayoutManager grid = (GridLayoutManager) hair.getLayoutManager();
    // Position 0 spans all 4 columns and position 1 spans one; tapping the full-width first item
    // adds nothing, as the next check confirms.
    assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
    assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
    tap(hair.findViewHolderForAdapterPosition(0).itemView);
    assertEquals(views, editor.photoEditorView.getChildCount());
    tap(hair.findViewHolderForAdapterPosition(1).itemView);
    assertEquals(views + 1, editor.photoEditorView.getChildCount());

    // The clothes sheet adds to the same editor, so the count reaches views + 2.
    tap(editor.func2);
    tap(sheetList(editor, "clothes").findViewHolderForAdapterPosition(1).itemView);
    assertEquals(views + 2, editor.photoEditorView.getChildCount());
  }

  @Test
  public void brushColourTurnsDrawingOn() throws Exception {
    EditorActivity editor = editor();
    tap(editor.func3);
    // Position 0 of the colour grid is expected to be blue_color_picker.
    tap(sheetList(editor, "brush").findViewHolderForAdapterPosition(0).itemView);
    assertTrue(editor.photoEditor.getBrushDrawableMode());
    assertEquals(editor.getColor(R.color.blue_color_picker), editor.photoEditor.getBrushColor());
  }

  @Test
  public void filterIsApplied() throws Exception {
    EditorActivity editor = editor();
    // The list starts out not VISIBLE, so one toggle shows it.
    tap(editor.func4);
    assertEquals(View.VISIBLE, editor.mRvFilters.getVisibility());
    // Position 2 is the third PhotoFilter constant. Applying a filter leaves a visible
    // GLSurfaceView among the editor's children, which the loop below looks for.
    tap(editor.mRvFilters.findViewHolderForAdapterPosition(2).itemView);
    boolean filtered = false;
    for (int i = 0; i < editor.photoEditorView.getChildCount(); i++) {
      View child = editor.photoEditorView.getChildAt(i);
      filtered |= child instanceof GLSurfaceView && child.getVisibility() == View.VISIBLE;
    }
    assertTrue(filtered);
  }

  @Test
  public void saveWritesThePhotoAsPng() throws Exception {
    EditorActivity editor = editor();
    // The check below assumes this folder is empty before the save, so saved[0] is the new file.
    File folder = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    tap(editor.func5);
    // Saving completes asynchronously. The loop polls up to 300 times, 10 ms apart, about 3 s in
    // all, and runs the main looper each time so the success toast can appear.
    for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    File[] saved = folder.listFiles();
    assertEquals("已保存到 " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    Bitmap bitmap;
    try (FileInputStream in = new FileInputStream(saved[0])) {
      bitmap = BitmapFactory.decodeStream(in);
    }
    // PhotoEditor crops the saved view to its opaque pixels, and its crop drops the last column and row.
    assertEquals(320, bitmap.getWidth(), 1);
    assertEquals(240, bitmap.getHeight(), 1);
  }
}
