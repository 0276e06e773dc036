/*
 * Pairs a bitmap with separate draw, touch and base matrices plus locked and dirty flags. Each
 * setter stores a copy of the given Matrix, but the getters return the stored object itself, so
 * changing a returned matrix changes this instance's state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class TransformableBitmap {

    private Matrix drawMatrix; // draw matrix
    public Bitmap bitmap;
    private int pivotIndex = -1;
    private Matrix touchMatrix; // touch matrix
    private Matrix baseMatrix;
    private boolean dirty;
    /**
     * Starts unlocked; only setLocked changes it.
     */
    private boolean locked = false;


    public TransformableBitmap(Bitmap b) {
        // The draw and touch matrices, like baseMatrix, stay null until their setters run, so
        // their getters return null before then.
        this.drawMatrix = null;
        this.touchMatrix = null;
        this.bitmap = b;
        dirty = false;
    }

    public void setDrawMatrix(Matrix newMatrix) {
        this.drawMatrix = new Matrix(newMatrix);
    }

    public void setTouchMatrix(Matrix newMatrix) {
        this.touchMatrix = new Matrix(newMatrix);
    }

    public Matrix getDrawMatrix() {
        return this.drawMatrix;
    }

    public Matrix getTouchMatrix() {
        return this.touchMatrix;
    }

    /**
     * Set dirty
     */
    public void markDirty() {
        this.dirty = true;
    }

    /**
     * Clear dirty
     */
    public void clearDirty() {
        this.dirty = false;
    }

    public boolean getLocked() {
        return this.locked;
    }

    public void setLocked(boolean isLocked) {
        this.locked = isLocked;
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public void setBaseMatrix(Matrix baseMatrix) {
        this.baseMatrix = new Matrix(baseMatrix);
    }
}
