/*
 * Draws the photo, then each text item through its own draw matrix in list order, so later items
 * paint over earlier ones. A touch down hit-tests the items from the end of the list back, mapping
 * the finger through each item's inverted matrix. The hit item moves to the end of the list, which
 * keeps it topmost. Each later move shifts its matrix by the finger's travel since the previous
 * event, which lastX and lastY carry between events.
 */
package smart.app.studio.thuglifephotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.TextHelper;
import unnamed.TransformableBitmap;

/**
 * Shows the photo with the text items over it; a finger on a text item brings it to the top and
 * drags it.
 */
public class DraggableImageView extends ImageView {

	/** The text items, the topmost last. */
	public final ArrayList<TransformableBitmap> items = new ArrayList<TransformableBitmap>();

	/**
	 * The item grabbed by the last down event. It is null when that touch hit no item, and it is
	 * cleared on up, cancel and any other action.
	 */
	private TransformableBitmap dragged;
	private float lastX, lastY;

	public DraggableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addItem(TransformableBitmap item) {
		items.add(item);
		invalidate();
	}

	/** Removes the topmost text item. */
	public void deleteItem() {
		if (!items.isEmpty()) {
			items.remove(items.size() - 1);
		}
		// Afterwards selectedIndex equals the remaining count: with three items, a delete leaves
		// 2, and on an empty list it is 0.
		TextHelper.selectedIndex = items.size();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (TransformableBitmap item : items) {
			canvas.drawBitmap(item.bitmap, item.getDrawMatrix(), null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragged = itemAt(event.getX(), event.getY());
			if (dragged == null) {
				// Returning false on down lets a touch on bare photo reach views below, and this
				// view gets no more events of that gesture.
				return false;
			}
			// Removing and re-adding puts the item at the end, so it draws last and is hit-tested
			// first.
			items.remove(dragged);
			items.add(dragged);
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragged != null) {
				// The move is applied to a copy of the current matrix and set back. A finger going
				// from (10,10) to (15,12) shifts the item by (5,2).
				Matrix moved = new Matrix(dragged.getDrawMatrix());
				moved.postTranslate(event.getX() - lastX, event.getY() - lastY);
				dragged.setDrawMatrix(moved);
			}
			break;
		default:
			dragged = null;
		}
		// Recorded on every event, down included, so the first move is measured from where the
		// finger landed.
		lastX = event.getX();
		lastY = event.getY();
		invalidate();
		return true;
	}

	private TransformableBitmap itemAt(float x, float y) {
		for (int i = items.size() - 1; i >= 0; i--) {
			TransformableBitmap item = items.get(i);
			Matrix inverse = new Matrix();
			// The inverse maps the touch point into the bitmap's own pixels, so scaled or rotated
			// items are hit by their real outline.
			item.getDrawMatrix().invert(inverse);
			float[] point = { x, y };
			inverse.mapPoints(point);
			// The bounds are half-open: a point exactly at the width or height misses.
			if (point[0] >= 0 && point[1] >= 0 && point[0] < item.bitmap.getWidth()
					&& point[1] < item.bitmap.getHeight()) {
				return item;
			}
		}
		return null;
	}
}
