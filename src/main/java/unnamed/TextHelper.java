package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.InputType;
import android.widget.EditText;

import java.util.ArrayList;

import smart.app.studio.thuglifephotoeditor.Show;

/**
 * What the editor's screens share: the stickers on Show, the last pick, the fonts and colours for
 * text, and the text dialog.
 */
public class TextHelper {

    public static ArrayList<StickerView2> stickers = new ArrayList<StickerView2>();

    /** The file name of the sticker that was picked last. */
    public static String selectedStickerName;

    /** The fonts in assets/fontfile. */
    public static String[] fontFiles = {"DejaVuSansMono-Bold.ttf", "DejaVuSerifCondensed-Bold.ttf"};
    /**
     * fontIndex indexes fontFiles, and colorIndex indexes colors. GridActivity sets both to the
     * same position.
     */
    public static int fontIndex;

    /** One text colour for each font; each font's sample shows in its colour. */
    public static int[] colors = {Color.WHITE, Color.YELLOW};
    public static int colorIndex;

    /** The number of text items on Show's image. */
    public static int selectedIndex;

    /** The size of Show's image, in which a new text item is centred. */
    public static int screenWidth;
    public static int screenHeight;

    public interface TextListener {
        void onTextEntered(String text);
    }

    public static void showTextDialog(final TextListener listener, Activity activity) {
        final EditText input = new EditText(activity);
        // The multi-line flag lets the entered text hold line breaks.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        new AlertDialog.Builder(activity)
                .setTitle("Text")
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Called only on OK, with whatever was typed, even an empty string. Cancel
                        // calls nothing.
                        listener.onTextEntered(input.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void addTextSticker(String text, int colorIndex, Typeface typeface, Show show) {
        // colorIndex must lie within colors, or this throws.
        TextBitmap item = new TextBitmap(null, text, colors[colorIndex], typeface);
        Matrix matrix = new Matrix();
        // Centres the item in Show's image. For example, a 720×1280 image and a 200×100 text
        // bitmap give a translation of (260, 590).
        matrix.setTranslate((screenWidth - item.bitmap.getWidth()) / 2f,
                (screenHeight - item.bitmap.getHeight()) / 2f);
        item.setDrawMatrix(matrix);
        show.getGalleryImage().addItem(item);
        // The item count after the add, matching deleteItem's rule.
        selectedIndex = show.getGalleryImage().items.size();
    }
}
