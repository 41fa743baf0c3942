/*
 * Immutable width and height pair with value equality on both dimensions, suitable as a map or
 * cache key.
 */
package com.zentezo.hy.common.glide;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class DecodeSize {
    public final int width;
    public final int height;

    public DecodeSize(int width, int height) {

        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof DecodeSize) {
            DecodeSize other = (DecodeSize) o;
            if (width == other.width) {
                if (height == other.height) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        MethodTracer.i(42544);
        // Example: 100x200 hashes to 100*31+200 = 3300; sizes that are equal by equals always hash
        // alike, and large widths simply wrap on overflow.
        int hash = width * 31 + height;
        MethodTracer.o(42544);
        return hash;
    }

    @Override
    public String toString() {
        MethodTracer.i(42543);
        String text = "GlideImageDecodeSize(width=" + width + ", height=" + height + ")";
        MethodTracer.o(42543);
        return text;
    }
}
