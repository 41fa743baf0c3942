/*
 * Reads and writes unsigned 8-, 16- and 32-bit values in a ByteBuffer. Reads widen to a larger
 * signed type so the result is never negative, and writes keep only the low bits of the argument.
 * Overloads without an index use and advance the buffer's position, those with an index leave it
 * unchanged, and the buffer's own byte order applies to every access.
 */
package com.dorvinia.cylavik.itnet.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.nio.ByteBuffer;

/**
 * 数字处理，用来转换为无符号数
 */
public class Unsigned {
    public static int toUShort(int shortValue) {
        // Bits above 16 are dropped as well: -1 gives 65535 and 0x12345 gives 0x2345.
        return shortValue & 0xFFFF;
    }

    public static long toUInt(int intValue) {
        // The long mask is needed; an int mask 0xFFFFFFFF equals -1 and would keep the sign after
        // widening. For example, -1 gives 4294967295.
        return intValue & 0xFFFFFFFFL;
    }


    public static short getUByte(ByteBuffer dst, int index) {
        MethodTracer.enter(5126);
        // The result is a short because 0..255 does not fit a signed byte; byte 0xFF reads as 255.
        short result = (short)(dst.get(index) & 255);
        MethodTracer.exit(5126);
        return result;
    }

    public static short getUByte(ByteBuffer dst) {
        MethodTracer.enter(5125);
        short result = (short)(dst.get() & 255);
        MethodTracer.exit(5125);
        return result;
    }

    public static int getUShort(ByteBuffer dst) {
        MethodTracer.enter(5129);
        int result = dst.getShort() & '\uffff';
        MethodTracer.exit(5129);
        return result;
    }

    public static int getUShort(ByteBuffer dst, int index) {
        MethodTracer.enter(5130);
        int result = dst.getShort(index) & '\uffff';
        MethodTracer.exit(5130);
        return result;
    }


    public static long getUInt(ByteBuffer dst) {
        MethodTracer.enter(5133);
        // The value is widened to long before masking, so int -2 reads as 4294967294.
        long result = (long)dst.getInt() & 4294967295L;
        MethodTracer.exit(5133);
        return result;
    }

    public static long getUInt(ByteBuffer dst, int index) {
        MethodTracer.enter(5134);
        long result = (long)dst.getInt(index) & 4294967295L;
        MethodTracer.exit(5134);
        return result;
    }

    public static void putUByte(ByteBuffer dst, int index, int value) {
        MethodTracer.enter(5128);
        // Only the low 8 bits are stored: 300 is written as 44.
        dst.put(index, (byte)(value & 255));
        MethodTracer.exit(5128);
    }

    public static void putUByte(ByteBuffer dst, int value) {
        MethodTracer.enter(5127);
        dst.put((byte)(value & 255));
        MethodTracer.exit(5127);
    }

    public static void putUShort(ByteBuffer dst, int index, int value) {
        MethodTracer.enter(5132);
        // Only the low 16 bits are stored: 70000 is written as 4464.
        dst.putShort(index, (short)(value & '\uffff'));
        MethodTracer.exit(5132);
    }

    public static void putUShort(ByteBuffer dst, int value) {
        MethodTracer.enter(5131);
        dst.putShort((short)(value & '\uffff'));
        MethodTracer.exit(5131);
    }


    public static void putUInt(ByteBuffer dst, int index, long value) {
        MethodTracer.enter(5136);
        // Values above 4294967295 lose their high bits: 4294967296 is written as 0.
        dst.putInt(index, (int)(value & 4294967295L));
        MethodTracer.exit(5136);
    }

    public static void putUInt(ByteBuffer dst, long value) {
        MethodTracer.enter(5135);
        dst.putInt((int)(value & 4294967295L));
        MethodTracer.exit(5135);
    }

    public static short toUByte(int value) {
        // Applies the same mask as getUByte without touching a buffer; 256 gives 0.
        return (short)(value & 255);
    }
}
