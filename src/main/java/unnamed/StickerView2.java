/*
 * Draws one bitmap through a matrix that starts as a translation centring it in the view. The
 * centring is set on the first draw or touch after the view has a width. A touch down chooses what
 * follows: the top-left handle asks the listener to delete, the bottom-right handle starts
 * scale-and-rotate about the sticker's centre, and a point on the bitmap starts a move. Move
 * events then change the matrix, and any other action ends the gesture. The listener hears
 * onUpdate when a sticker not in edit mode is touched, and onFocus on every touch inside the
 * bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the photo, centred at first. In edit mode it shows a border, a delete handle at its
 * top-left corner and a scale-and-rotate handle at its bottom-right corner; dragging the sticker
 * moves it.
 */
public class StickerView2 extends View {

    /**
     * Callbacks to the owner. The view neither removes itself nor changes its edit mode on these.
     */
    public interface OperationListener {
        void onDelete();

        void onUpdate(StickerView2 stickerView);

        void onFocus(StickerView2 stickerView);
    }

    /**
     * Used both as the drawn radius and as the touch radius of both handles.
     */
    private static final float HANDLE_RADIUS = 24;
    private static final int NONE = 0, MOVE = 1, SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    /**
     * The matrix at the start of a scale-and-rotate. Each move rebuilds from it with the total
     * scale and angle since the down, rather than stacking small steps.
     */
    private final Matrix startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * False until centred. setBitmap resets it, so a new bitmap is centred again.
     */
    private boolean placed;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * The centre, starting distance and starting angle are fixed at the down on the scale handle.
     */
    private float lastX, lastY, centerX, centerY, startDistance, startAngle;

    public StickerView2(Context context, int layer) {
        super(context);
        paint.setStrokeWidth(3);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres the bitmap once the view has its size. */
    private void place() {
        // getWidth() is 0 before layout, so centring waits. A 400 by 300 view with a 100 by 100
        // bitmap gets a translation of (150,100).
        if (!placed && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f,
                    (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    /** The bitmap's corners on the view, clockwise from the top left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // With this order, c[0],c[1] is the top-left handle and c[4],c[5] the bottom-right handle,
        // wherever the matrix has moved them.
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last edge from the bottom-left corner back to the
                // top-left, closing the outline in four lines.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], HANDLE_RADIUS, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], HANDLE_RADIUS, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested before scale, so a touch inside both circles on a tiny sticker
                // deletes.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= HANDLE_RADIUS) {
                    // Mode NONE makes later moves of this gesture do nothing.
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= HANDLE_RADIUS) {
                    mode = SCALE_ROTATE;
                    startMatrix.set(matrix);
                    // The midpoint of two opposite corners stays the bitmap's centre under any
                    // matrix, scaled or rotated.
                    centerX = (c[0] + c[4]) / 2;
                    centerY = (c[1] + c[5]) / 2;
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = angle(x, y);
                } else if (contains(x, y)) {
                    mode = MOVE;
                    if (operationListener != null) {
                        // onUpdate fires only for a sticker not yet in edit mode; a touch on the
                        // sticker already being edited skips it.
                        if (!inEdit) {
                            operationListener.onUpdate(this);
                        }
                        operationListener.onFocus(this);
                    }
                } else {
                    // Returning false for a point outside lets the touch reach views below, such
                    // as other stickers in the same frame.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // Scale is the finger's current distance from the centre over its starting
                    // distance: moving from 50 px to 100 px away doubles the size. The rotation is
                    // the change in the finger's angle around the centre.
                    float scale = (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, centerX, centerY);
                    matrix.postRotate(angle(x, y) - startAngle, centerX, centerY);
                }
                break;
            default:
                mode = NONE;
        }
        // Kept for every event so each move translates by the step since the previous one.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private float angle(float x, float y) {
        // atan2 gives -180 to 180 degrees. With y pointing down, a rising angle turns clockwise on
        // screen, as postRotate does.
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the point back through the inverse tests it against the bitmap's own rectangle.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth()
                && point[1] < bitmap.getHeight();
    }
}
