/*
 * Drives the sticker flow end to end and then tests the sticker view's touch handling on its own.
 * The first test seeds the static MyStickerActivity.resultBitmap with a grey photo and opens the
 * stage. It carries the stage's intent into StickerGridActivity, picks a sticker and hands the
 * result back by hand. It then checks pixels on screen and in the picture composed on done, which
 * is read back from that same static field. The second test feeds raw touch events to a laid-out
 * StickerView2 and records which listener callbacks fire.
 */
package smart.app.studio.thuglifephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GalleryImageAdapter;
import unnamed.StickerView2;

@RunWith(RobolectricTestRunner.class)
public class StickerStageTest {

    /**
     * Draws the view into a bitmap of its own size and reads the middle pixel, so the view must
     * already be laid out, since a zero width or height makes createBitmap throw.
     */
    static int centre(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void aPickedStickerLandsOnThePhotoAndNextComposesBoth() throws Exception {
        // This static bitmap is the stage's input photo, and after done it is read again as the
        // composed output.
        MyStickerActivity.resultBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        MyStickerActivity.resultBitmap.eraseColor(Color.DKGRAY);
        MyStickerActivity stage = Robolectric.buildActivity(MyStickerActivity.class).setup().get();
        stage.findViewById(R.id.btn_stickers).performClick();
        Intent request = shadowOf(stage).getNextStartedActivity();

        StickerGridActivity stickers = Robolectric.buildActivity(StickerGridActivity.class, request)
                .setup().get();
        GridView grid = stickers.findViewById(R.id.tattooGrid);
        // Wait.until idles the looper and sleeps between checks, failing after 200 tries, because
        // the grid's adapter is filled off the main thread.
        Wait.until(() -> grid.getAdapter() != null);
        stickers.findViewById(R.id.btn_punjabi).performClick();
        // The first path starting with "punjabi" shows that the new category has loaded, not the
        // earlier one.
        Wait.until(() -> ((GalleryImageAdapter) grid.getAdapter()).getPath(0).startsWith("punjabi"));
        // The test expects position 1 to be the asset punjabi/image/punjabi2.png that it compares
        // with below.
        grid.performItemClick(null, 1, 1);
        assertTrue(stickers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());

        // Robolectric does not pass the grid's result back on its own, so the same request is
        // replayed with RESULT_OK and no data.
        shadowOf(stage).receiveResult(request, Activity.RESULT_OK, null);
        FrameLayout frame = stage.findViewById(R.id.frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame.getChildAt(1) instanceof StickerView2);
        int sticker = BitmapFactory.decodeStream(stage.getAssets().open("punjabi/image/punjabi2.png"))
                .getPixel(80, 80);
        // The sticker's pixel at (80, 80) must appear at the frame's centre.
        assertEquals(sticker, centre(frame));

        stage.findViewById(R.id.btn_done).performClick();
        Bitmap composed = MyStickerActivity.resultBitmap;
        assertEquals(sticker, composed.getPixel(composed.getWidth() / 2, composed.getHeight() / 2));
        // At x = 3 the photo's grey must still show past the sticker's edge.
        assertEquals(Color.DKGRAY, composed.getPixel(3, composed.getHeight() / 2));
        assertEquals(Show.class.getName(),
                shadowOf(stage).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends a single event with down time 0 and no meta state, and returns whether the view
     * consumed it.
     */
    static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void handlesDeleteAndDragTheStickerAndTouchesOutsideAreNotTaken() {
        final ArrayList<String> calls = new ArrayList<String>();
        StickerView2 sticker = new StickerView2(RuntimeEnvironment.getApplication(), 0);
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        sticker.setBitmap(square);
        sticker.setOperationListener(new StickerView2.OperationListener() {
            public void onDelete() { calls.add("delete"); }
            public void onUpdate(StickerView2 view) { calls.add("update"); }
            public void onFocus(StickerView2 view) { calls.add("focus"); }
        });
        sticker.layout(0, 0, 400, 400); // the sticker spans 150..250 on both axes
        sticker.setInEdit(true);

        // A touch outside the box is refused and fires no callback.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 50, 50));
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 200, 200));
        touch(sticker, MotionEvent.ACTION_MOVE, 300, 200);
        touch(sticker, MotionEvent.ACTION_UP, 300, 200);
        // A down, a drag of 100 px and an up give only one focus call, with no update.
        assertEquals("[focus]", calls.toString());
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 200, 200)); // it left for 250..350
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 330, 200));
        touch(sticker, MotionEvent.ACTION_UP, 330, 200);

        // The point (250, 150) is the top-right corner of the moved box.
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 250, 150)); // the moved delete handle
        // The second focus came from the down at (330, 200), and the delete came from the corner.
        assertEquals("[focus, focus, delete]", calls.toString());
    }
}
