// Stand-in for the PAG animation library's PAGLayer: a layer with timing and a matrix; no content.
package org.libpag;

import android.graphics.Matrix;

public class PAGLayer {
    public static final int LayerTypeUnknown = 0;
    public static final int LayerTypeNull = 1;
    public static final int LayerTypeSolid = 2;
    public static final int LayerTypeText = 3;
    public static final int LayerTypeShape = 4;
    public static final int LayerTypeImage = 5;
    public static final int LayerTypePreCompose = 6;

    private final Matrix matrix = new Matrix();
    private long startTime;
    protected long duration;

    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    /**
     * This returns a copy of only this layer's own matrix, while libpag's total matrix also folds
     * in the matrices of the parent layers.
     */
    public Matrix getTotalMatrix() {
        return new Matrix(matrix);
    }

    public long startTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    /** Duration in microseconds. */
    public long duration() {
        return duration;
    }

    public float frameRate() {
        return 0f;
    }

    public int editableIndex() {
        return -1;
    }

    public PAGMarker[] markers() {
        return new PAGMarker[0];
    }
}
