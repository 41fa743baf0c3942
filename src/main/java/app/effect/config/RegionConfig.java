/*
 * Builds a region-matching configuration from two point lists and a rectangle, and writes it out
 * in a fixed binary layout. Callers fill a Builder, and build() puts in defaults for any unset
 * list or bounds. It then flattens each point list into x,y int pairs and copies them onto a new
 * RegionConfig through the static setters. toBytes() writes a small header, the bounds, both
 * flattened lists and one int per slot into a native-order buffer, while toRect() copies the
 * bounds into an Android Rect. Both need bounds and the point arrays to be set, which build()
 * guarantees.
 */
package app.effect.config;

import android.graphics.Rect;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 匹配区域配置定义
 */
public class RegionConfig {

    public static class Point2 {
        public int x; // 坐标点的 x
        public int y; // 坐标点的 y

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        /**
         * The no-argument point is (0, 1), not the origin, and build() uses it for each unset
         * list.
         */
        public Point2() {
            this(0, 1);
        }
    }

    public static class Bounds {
        public int top; // 矩形区域的上边
        public int left; // 矩形区域的左边
        public int bottom; // 矩形区域的下边
        public int right; // 矩形区域的右边

        /**
         * Arguments go left, right, top, bottom, which differs from the field order, so positional
         * calls must follow this signature.
         */
        public Bounds(int left, int right, int top, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }

        public Bounds() {
            this(0, 0, 0, 0);
        }
    }

    public static class Builder {
        public Point2[] pointsA;
        public Point2[] pointsB;
        /**
         * No setter exists, so assign it directly; left unset it stays 0, and build() copies that
         * over the field default of 1.
         */
        public int mode;
        public Bounds bounds;

        /**
         * Calling with no arguments stores an empty array, not null, so build() adds no default
         * point and toBytes() writes a count of zero.
         */
        public Builder setPointsA(Point2... pointsA) {
            this.pointsA = pointsA;
            return this;
        }

        public Builder setPointsB(Point2... pointsB) {
            this.pointsB = pointsB;
            return this;
        }

        public Builder setBounds(Bounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public RegionConfig build() {
            MethodTracer.i(51321);
            RegionConfig r = new RegionConfig();
            // Defaults are written back into the builder's own fields, so a later build() reuses
            // the same objects, including one shared Bounds instance.
            if (pointsA == null) {
                pointsA = new Point2[1];
                pointsA[0] = new Point2();
            }
            if (pointsB == null) {
                pointsB = new Point2[1];
                pointsB[0] = new Point2();
            }
            if (bounds == null) {
                bounds = new Bounds();
            }

            RegionConfig.setBounds(r, bounds);

            // Each point takes two slots: point i goes to index 2i (x) and 2i+1 (y), so two points
            // give an array of four.
            int[] _pointsA = new int[pointsA.length * 2];
            for (int i = 0; i < pointsA.length; i++) {
                int offset = i * 2;
                _pointsA[offset] = pointsA[i].x;
                _pointsA[offset + 1] = pointsA[i].y;
            }
            RegionConfig.setPointsA(r, _pointsA);

            int[] _pointsB = new int[pointsB.length * 2];
            for (int i = 0; i < pointsB.length; i++) {
                int offset = i * 2;
                _pointsB[offset] = pointsB[i].x;
                _pointsB[offset + 1] = pointsB[i].y;
            }
            RegionConfig.setPointsB(r, _pointsB);

            RegionConfig.setMode(r, mode);

            MethodTracer.o(51321);
            return r;
        }
    }

    public final int slotCount = 9; // 区域匹配个数
    public final int version = 1; // 版本
    public int mode = 1; // 匹配模式
    public int[] pointsA; // int数组，每两个数表示了一个坐标的 x 和 y
    public int[] pointsB; // int数组，每两个数表示了一个坐标的 x 和 y
    public Bounds bounds; // 矩形区域

    public static void setMode(RegionConfig config, int mode) {
        config.mode = mode;
    }

    public static void setPointsA(RegionConfig config, int[] pointsA) {
        config.pointsA = pointsA;
    }

    public static void setPointsB(RegionConfig config, int[] pointsB) {
        config.pointsB = pointsB;
    }

    public static void setBounds(RegionConfig config, Bounds bounds) {
        config.bounds = bounds;
    }

    /**
     * Needs bounds to be non-null; a config made by the Builder always has it.
     */
    public Rect toRect() {
        MethodTracer.i(51323);
        Rect b = new Rect();
        b.left = bounds.left;
        b.right = bounds.right;
        b.bottom = bounds.bottom;
        b.top = bounds.top;
        MethodTracer.o(51323);
        return b;
    }

    public byte[] toBytes() {
        MethodTracer.i(51322);
        // The size matches exactly what follows: 4 header bytes, seven ints (two zeros, four
        // bounds values, one zero), every point int, then nine slot ints. A default build with one
        // point per list gives 8 + 8 + 4 + 28 + 36 = 84 bytes.
        int size = pointsA.length * 4 + pointsB.length * 4 + 4 + 7 * 4;
        size += 36;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        // Byte order follows the device, so the reader must decode with the same platform order.
        buffer.order(ByteOrder.nativeOrder());
        buffer.put((byte) version);
        // These counts are int lengths, twice the point count, and the byte cast keeps only the
        // low eight bits.
        buffer.put((byte) pointsA.length);
        buffer.put((byte) pointsB.length);
        buffer.put((byte) slotCount);

        buffer.putInt(0);
        buffer.putInt(0);

        buffer.putInt(bounds.left);
        buffer.putInt(bounds.right);
        buffer.putInt(bounds.top);
        buffer.putInt(bounds.bottom);

        buffer.putInt(0);

        for (int i = 0; i < pointsA.length; i++) {
            buffer.putInt(pointsA[i]);
        }

        for (int i = 0; i < pointsB.length; i++) {
            buffer.putInt(pointsB[i]);
        }

        for (int i = 0; i < slotCount; i++) {
            buffer.putInt(1);
        }
        byte[] bytes = buffer.array();
        MethodTracer.o(51322);
        return bytes;
    }
}
