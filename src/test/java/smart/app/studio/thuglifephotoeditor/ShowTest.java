/*
 * Robolectric tests of Show. Each test starts it on a 300 by 300 dark-grey resultBitmap and
 * advances the main looper 600 ms. The pick helper drives Show's items row, GridActivity and the
 * returned result end to end, optionally recreating Show first. Tests check that every sticker
 * category places its picture, that a picked sticker survives recreation, and that text is drawn
 * in the font's colour and delete removes it. Others check that Next writes a new JPEG without
 * overwriting older ones, that a failed write starts nothing and shows no toast, and that back
 * returns to the sticker stage.
 */
package smart.app.studio.thuglifephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActiveIndexHolder;
import unnamed.GalleryImageAdapter;
import unnamed.TextHelper;
import unnamed.TransformableBitmap;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {

    ActivityController<Show> controller;
    Show show;
    /**
     * When true, pick recreates Show between GridActivity's result and its delivery.
     */
    boolean recreateBeforeResult;

    @Before
    public void openShow() {
        // Set before Show is built so it opens on a known photo.
        MyStickerActivity.resultBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        MyStickerActivity.resultBitmap.eraseColor(Color.DKGRAY);
        controller = Robolectric.buildActivity(Show.class).setup();
        show = controller.get();
        // Runs main-looper work posted up to 600 ms ahead before each test continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the item at position, picks the entry at pick in GridActivity and hands the result back. */
    GridView pick(int position, int pick) {
        HorizontalListView items = show.findViewById(R.id.hlvSimpleList);
        items.performItemClick(null, position, position);
        Intent request = shadowOf(show).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), request.getComponent().getClassName());
        // The "pos" extra must equal the tapped item's position.
        assertEquals(position, request.getIntExtra("pos", -1));
        GridActivity grid = Robolectric.buildActivity(GridActivity.class, request).setup().get();
        GridView view = (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        view.performItemClick(null, pick, pick);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        if (recreateBeforeResult) {
            // Recreation stands in for a configuration change while the picker is open.
            show = controller.recreate().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        // The data is null, as the pick itself travels in static fields.
        shadowOf(show).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void eachStickerItemPlacesAStickerOfItsCategory() throws Exception {
        // Same order as GridActivity.CATEGORIES.
        String[] categories = {"mask", "punjabi", "my", "rajsthani", "cap", "goggles", "mustache"};
        for (int position = 0; position < categories.length; position++) {
            assertPlaced(position, categories[position]);
        }
    }

    void assertPlaced(int position, String category) throws Exception {
        // Entry 1 of the grid is picked, and its file name locates the full image under
        // category/image.
        String name = ((GalleryImageAdapter) pick(position, 1).getAdapter()).getPath(1);
        Bitmap image = BitmapFactory.decodeStream(
                show.getAssets().open(category + "/image/" + name));
        ViewGroup frame = show.findViewById(R.id.frm_img);
        View sticker = frame.getChildAt(frame.getChildCount() - 1);
        // Compares the picture's pixel at (80,80) with what StickerStageTest.centre reads from the
        // newest view in the frame.
        assertEquals(image.getPixel(80, 80), StickerStageTest.centre(sticker));
    }

    @Test
    public void aStickerPickedWhileTheEditorWasRecreatedIsStillPlaced() throws Exception {
        recreateBeforeResult = true;
        // Position 4 is "cap".
        assertPlaced(4, "cap");
    }

    AlertDialog enterText(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aTextOfThreeLinesShowsEachInTheFontsColourAndDeleteRemovesIt() {
        DraggableImageView image = show.findViewById(R.id.img_gallary);
        View delete = show.findViewById(R.id.btn_delete);
        // Position 7 is past the seven categories, so GridActivity shows fonts; entry 1 also
        // selects colours[1].
        pick(7, 1);
        // An empty text must add no item.
        enterText("");
        assertEquals(0, image.items.size());

        pick(7, 1);
        enterText("ONE\nTWO\nTHREE");
        assertEquals(1, image.items.size());
        assertEquals(View.VISIBLE, delete.getVisibility());
        Bitmap text = image.items.get(0).bitmap;
        // For a 90 px bitmap, line is 30, so the bands checked are 8 to 22, 38 to 52 and 68 to 82.
        // The 8 px margins keep each band off its neighbours.
        int line = text.getHeight() / 3;
        for (int y = 0; y < text.getHeight(); y += line) {
            assertTrue(hasColour(text, y + 8, y + line - 8, TextHelper.colors[1]));
        }

        delete.performClick();
        assertEquals(0, image.items.size());
        assertEquals(View.GONE, delete.getVisibility());
    }

    /**
     * Scans rows fromY inclusive to toY exclusive, across the full width, for an exact colour
     * match.
     */
    static boolean hasColour(Bitmap bitmap, int fromY, int toY, int colour) {
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void saveWritesTheComposedImageAndOpensTheViewer() throws Exception {
        show.findViewById(R.id.btn_next).performClick();
        // Waits for the save to finish and start the next activity.
        Wait.until(() -> shadowOf(show).peekNextStartedActivity() != null);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Image_Activity.class.getName(),
                shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        // Index 0 makes Image_Activity open lastSavedPath rather than a picked saved image.
        assertEquals(0, ActiveIndexHolder.currentIndex);

        File saved = new File(Show.lastSavedPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Sticker Photo Editor"),
                saved.getParentFile());
        assertTrue(saved.getName().matches("Image-\\d+\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        View frame = show.findViewById(R.id.frm_img);
        assertEquals(frame.getWidth(), written.getWidth());
        int centre = written.getPixel(written.getWidth() / 2, written.getHeight() / 2);
        // JPEG is lossy, so only the red channel is compared, with a tolerance of 8.
        assertEquals(Color.red(Color.DKGRAY), Color.red(centre), 8);
    }

    @Test
    public void aSaveKeepsEveryEarlierImageOfTheSameName() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Sticker Photo Editor");
        folder.mkdirs();
        // Fills the names Image-0 to Image-9999 with empty files. The save must add the 10001st
        // file instead of overwriting one.
        for (int n = 0; n < 10000; n++) {
            new FileOutputStream(new File(folder, "Image-" + n + ".jpg")).close();
        }
        show.findViewById(R.id.btn_next).performClick();
        Wait.until(() -> shadowOf(show).peekNextStartedActivity() != null);
        assertEquals(10001, folder.list().length);
        // A non-empty file shows the new image was written, not one of the empty ones.
        assertTrue(new File(Show.lastSavedPath).length() > 0);
    }

    @Test
    public void aFailedWriteNeitherSaysSavedNorOpensTheViewer() throws Exception {
        // A plain file where the folder belongs means the folder cannot be made, so the write
        // fails.
        new File(Environment.getExternalStorageDirectory(), "Sticker Photo Editor").createNewFile();
        show.findViewById(R.id.btn_next).performClick();
        // Waits until the latest dialog is gone before checking that nothing followed.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(show).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToTheStickerStage() {
        show.findViewById(R.id.btnback).performClick();
        assertEquals(MyStickerActivity.class.getName(),
                shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        // Back must also finish Show, not only start the sticker stage.
        assertTrue(show.isFinishing());
    }
}
