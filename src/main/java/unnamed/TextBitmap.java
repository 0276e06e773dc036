/*
 * Renders a string of one or more lines into a new ARGB bitmap sized to fit it, using an 80-pixel
 * anti-aliased Paint with the given colour and typeface. The bitmap passed to super is replaced by
 * this rendering once the text has been measured.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextBitmap extends TransformableBitmap {

    private int textSize;

    private String text;

    private Paint paint;

    private int x;

    private int y;

    public TextBitmap(Bitmap bitmap, String text, int color, Typeface tf) {

        super(bitmap);

        this.text = text;

        this.textSize = 80;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(tf);

        // Must follow the Paint setup, since measureText depends on the text size and typeface set
        // just above.
        int[] dimensions = measure(text);

        int height = dimensions[1];
        int width = dimensions[0];

        this.x = 10;
        // Baseline 15 px above the bottom of the first line's height, e.g. 96 - 15 = 81.
        this.y = textSize + 16 - 15;

        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(this.bitmap);

        drawLines(canvas, paint, text);
    }

    private int[] measure(String text) {

        // Runs of newlines collapse into one break, so blank lines vanish; e.g. "Hi\n\nYo" gives 2
        // lines, a height of 2 * 96 = 192, and a width equal to the widest line plus 16.
        String[] lines = text.split("\\n+");

        int padding = 16;
        int lineHeight = textSize + padding;
        int height = lines.length * lineHeight;
        int width = 0;

        for (String line : lines) {
            int lineWidth = (int) paint.measureText(line) + padding;

            if (lineWidth > width) {
                width = lineWidth;
            }
        }

        return new int[]{width, height};
    }

    private void drawLines(Canvas c, Paint paint, String text) {

        String[] lines = text.split("\\n+");

        int padding = 16;

        // The first line is drawn here and the loop below skips index 0, so line i lands at y + i
        // * 96.
        c.drawText(lines[0], this.x, this.y, paint);

        for (int i = 0; i < lines.length; i++) {

            if (i != 0) {

                // Each later line sits one line height (textSize + 16) under the one before.
                float yCoord = this.y + i * (textSize + padding);

                c.drawText(lines[i], this.x, yCoord, paint);
            }
        }
    }
}
