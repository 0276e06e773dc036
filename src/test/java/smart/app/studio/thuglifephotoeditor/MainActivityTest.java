/*
 * Robolectric tests of the home screen and the saved-images flow. The first checks that the start
 * button sends ACTION_PICK, that a cancelled result starts nothing and leaves
 * MyStickerActivity.resultBitmap null, and that an OK result decodes the photo into it and starts
 * MyStickerActivity. The second taps a promoted app, expects an ACTION_VIEW of that app's store
 * URL, then expects a toast once no activity can take the intent. The third writes two images into
 * the saved folder, taps the second thumbnail and checks what Image_Activity shows.
 */
package smart.app.studio.thuglifephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPromoAdapter;
import unnamed.GalleryThumbnailAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Writes a solid 40 by 30 PNG in one colour, creating parent folders, so pixel checks can tell
     * files apart. It returns the file for chaining.
     */
    static File writeImage(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startPutsThePickedPhotoOnTheStickerStageAndACancelledPickStays() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        File photo = writeImage(new File(main.getCacheDir(), "photo.png"), Color.RED);
        // Cleared first, because the field is static and may hold an earlier test's bitmap.
        MyStickerActivity.resultBitmap = null;

        main.findViewById(R.id.btn_start).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands the result to the activity's onActivityResult as the system would.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertNull(MyStickerActivity.resultBitmap);

        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // (20,15) is the centre of the 40 by 30 image written above.
        assertEquals(Color.RED, MyStickerActivity.resultBitmap.getPixel(20, 15));
        assertEquals(MyStickerActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnAPromotedAppOpensItsLinkOrSaysNoAppCan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.promoGrid);
        // Assumes setup has laid out at least five grid children.
        grid.getChildAt(4).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppPromoAdapter.storeUrls[4], view.getDataString());

        // checkActivities(true) makes startActivity fail for intents no activity resolves, so the
        // second tap takes the no-app path.
        shadowOf(main.getApplication()).checkActivities(true);
        grid.getChildAt(4).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedImagesShowAsThumbnailsAndATapOpensTheViewer() throws Exception {
        // The same folder ShowTest expects saves to land in.
        File folder = new File(Environment.getExternalStorageDirectory(), "Sticker Photo Editor");
        writeImage(new File(folder, "Image-1.jpg"), Color.GREEN);
        writeImage(new File(folder, "Image-2.jpg"), Color.BLUE);
        Save_Images_ShowActivity saved = Robolectric.buildActivity(Save_Images_ShowActivity.class)
                .setup().get();
        GridView grid = saved.findViewById(R.id.gridView1);
        // Polls for the adapter instead of asserting right after setup.
        Wait.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the second thumbnail.
        grid.performItemClick(null, 1, 1);
        String path = ((GalleryThumbnailAdapter) grid.getAdapter()).getPath(1);
        Intent open = shadowOf(saved).getNextStartedActivity();
        Image_Activity viewer = Robolectric.buildActivity(Image_Activity.class, open).setup().get();
        ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The expected colour follows the path the adapter reports for position 1, so the test
        // does not depend on the folder's listing order.
        assertEquals(path.endsWith("2.jpg") ? Color.BLUE : Color.GREEN,
                ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
        // assertSame requires the very same String object, not just an equal path.
        assertSame(path, Save_Images_ShowActivity.selectedImagePath);
    }
}
