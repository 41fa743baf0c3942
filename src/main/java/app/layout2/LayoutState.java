/*
 * Mutable holder for a layout's mode, size, count and x/y offsets. The setters assign with no
 * checks, and only mode has a getter, so the other values are read through their public fields.
 */
package app.layout2;

public final class LayoutState {
    public int mode;
    public int size;
    public int count;
    public float offsetX;
    public float offsetY;

    public final int getMode() {
        return mode;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }
}
