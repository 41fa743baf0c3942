/*
 * Encodes values into a growable ByteBuffer as tagged binary fields and returns the written bytes
 * with a(). Each field starts with a head that packs a type code and a tag, followed by a
 * big-endian payload. Every public writer first reserves room through a(int len), then writes the
 * head through b(type, tag), then appends its payload. Integer writers narrow each value to the
 * smallest width that holds it by delegating down the chain long, int, short, byte. a(Object, int)
 * dispatches on runtime type and is re-entered for map entries and list elements, which is how
 * nested containers get written.
 */
package com.tencent.turingfd.sdk.ams.ad;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Lyra {
    /**
     * Charset used to turn strings into bytes; if the name is not supported, the platform default
     * charset is used instead.
     */
    public String b = "GBK";
    /**
     * Output buffer whose position marks the end of written data; a(int len) swaps in a larger
     * buffer when room runs out.
     */
    public ByteBuffer a;

    public Lyra(int capacity) {
        a = ByteBuffer.allocate(capacity);
    }

    /**
     * Returns a copy of bytes 0 up to position and leaves the buffer and its position unchanged,
     * so more fields can still be appended afterwards.
     */
    public byte[] a() {
        MethodTracer.enter(40353);
        byte[] bs = new byte[a.position()];
        System.arraycopy(a.array(), 0, bs, 0, a.position());
        MethodTracer.exit(40353);
        return bs;
    }

    /**
     * Writes a one- or two-byte head; the type codes passed in here are at most 13, so each fits
     * in the low four bits.
     */
    public void b(byte type, int tag) {
        MethodTracer.enter(40355);
        // Tags 0 to 14 share one byte with the type, e.g. tag 3 and type 2 give 0x32; tags 15 to
        // 255 give 0xF0|type followed by the tag byte, e.g. tag 20 and type 6 give 0xF6, 0x14.
        if (tag < 15) {
            byte b = (byte) (tag << 4 | type);
            a.put(b);
        } else if (tag < 256) {
            byte b = (byte) (0xF0 | type);
            a.put(b);
            a.put((byte) tag);
        } else {
            LeoMinor exception = new LeoMinor(Leo.a("tag is too large: ", tag));
            MethodTracer.exit(40355);
            throw exception;
        }
        MethodTracer.exit(40355);
    }

    /**
     * Grows the buffer only when fewer than len bytes remain, to a capacity of (capacity + len) *
     * 2, copying just the bytes up to position. Example: capacity 16, position 14, len 6 leaves
     * remaining 2, so a 44-byte buffer receives the 14 written bytes.
     */
    public void a(int len) {
        MethodTracer.enter(40354);
        if (a.remaining() < len) {
            ByteBuffer newBuffer = ByteBuffer.allocate((a.capacity() + len) * 2);
            newBuffer.put(a.array(), 0, a.position());
            a = newBuffer;
        }
        MethodTracer.exit(40354);
    }

    public void a(byte b, int tag) {
        MethodTracer.enter(40356);
        // Reserves 3 bytes: a two-byte head plus one payload byte. The writers below reserve 4, 6
        // and 10 for a head plus a short, an int or float, and a long or double.
        a(3);
        // Zero is written as a bare type 12 head with no payload, e.g. tag 1 gives the single byte
        // 0x1C; other values use type 0 plus one byte, e.g. 5 at tag 1 gives 0x10, 0x05.
        if (b == 0) {
            b((byte) 12, tag);
        } else {
            b((byte) 0, tag);
            a.put(b);
        }
        MethodTracer.exit(40356);
    }

    public void a(short n, int tag) {
        MethodTracer.enter(40357);
        a(4);
        // Values in byte range go through the byte writer, so they come out as type 0 or 12 rather
        // than 1.
        if (n >= -128 && n <= 127) {
            a((byte) n, tag);
        } else {
            b((byte) 1, tag);
            a.putShort(n);
        }
        MethodTracer.exit(40357);
    }

    public void a(int n, int tag) {
        MethodTracer.enter(40358);
        a(6);
        // Values in short range drop to the short writer, which may narrow them again to a byte.
        if (n >= -32768 && n <= 32767) {
            a((short) n, tag);
        } else {
            b((byte) 2, tag);
            a.putInt(n);
        }
        MethodTracer.exit(40358);
    }

    public void a(long n, int tag) {
        MethodTracer.enter(40359);
        a(10);
        // Example: 300L at tag 2 passes through the int and short writers and lands as type 1:
        // 0x21, 0x01, 0x2C.
        if (n >= -2147483648L && n <= 2147483647L) {
            a((int) n, tag);
        } else {
            b((byte) 3, tag);
            a.putLong(n);
        }
        MethodTracer.exit(40359);
    }

    public void a(float n, int tag) {
        MethodTracer.enter(40360);
        // Floats are never narrowed: each one is a type 4 head plus four bytes.
        a(6);
        b((byte) 4, tag);
        a.putFloat(n);
        MethodTracer.exit(40360);
    }

    public void a(String s, int tag) {
        MethodTracer.enter(40361);
        byte[] bs;
        try {
            bs = s.getBytes(b);
        } catch (UnsupportedEncodingException e) {
            bs = s.getBytes();
        }
        // The extra 10 bytes cover the head and the four-byte length of the longer form.
        a(bs.length + 10);
        // The encoded byte count, not the character count, picks the form: up to 255 bytes use
        // type 6 with a one-byte length; more use type 7 with a four-byte length.
        if (bs.length > 255) {
            b((byte) 7, tag);
            a.putInt(bs.length);
            a.put(bs);
        } else {
            b((byte) 6, tag);
            a.put((byte) bs.length);
            a.put(bs);
        }
        MethodTracer.exit(40361);
    }

    public <K, V> void a(Map<K, V> map, int tag) {
        MethodTracer.enter(40362);
        // Type 8 head, then the entry count as an int at tag 0 (0 for a null map), then each key
        // at tag 0 and each value at tag 1, in the map's iteration order.
        a(8);
        b((byte) 8, tag);
        a(map == null ? 0 : map.size(), 0);
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                a(entry.getKey(), 0);
                a(entry.getValue(), 1);
            }
        }
        MethodTracer.exit(40362);
    }

    public void a(byte[] bs, int tag) {
        MethodTracer.enter(40363);
        a(bs.length + 8);
        // A type 13 head is followed by a type 0 head at tag 0 (the single byte 0x00), then the
        // length as an int at tag 0, then the raw bytes.
        b((byte) 13, tag);
        b((byte) 0, 0);
        a(bs.length, 0);
        a.put(bs);
        MethodTracer.exit(40363);
    }

    public <T> void a(Collection<T> collection, int tag) {
        MethodTracer.enter(40364);
        // Type 9 head, then the element count at tag 0, then every element at tag 0; a null
        // collection writes a count of 0 and nothing more.
        a(8);
        b((byte) 9, tag);
        a(collection == null ? 0 : collection.size(), 0);
        if (collection != null) {
            for (T object : collection) {
                a(object, 0);
            }
        }
        MethodTracer.exit(40364);
    }

    public void a(Norma norma, int tag) {
        MethodTracer.enter(40365);
        // Wraps whatever norma.a(this) writes in between a type 10 head at the given tag and a
        // type 11 head at tag 0. Only 2 bytes are reserved for each head because the nested writes
        // reserve their own room.
        a(2);
        b((byte) 10, tag);
        norma.a(this);
        a(2);
        b((byte) 11, 0);
        MethodTracer.exit(40365);
    }

    public void a(Object object, int tag) {
        MethodTracer.enter(40366);
        // Branch order matters: byte[] and the primitive arrays are matched before the generic
        // isArray branch, which casts to Object[]. Booleans are written as byte 1 or 0.
        if (object instanceof Byte) {
            a(((Byte) object).byteValue(), tag);
        } else if (object instanceof Boolean) {
            byte b = (byte) (((Boolean) object) ? 1 : 0);
            a(b, tag);
        } else if (object instanceof Short) {
            a(((Short) object).shortValue(), tag);
        } else if (object instanceof Integer) {
            a(((Integer) object).intValue(), tag);
        } else if (object instanceof Long) {
            a(((Long) object).longValue(), tag);
        } else if (object instanceof Float) {
            a(((Float) object).floatValue(), tag);
        } else if (object instanceof Double) {
            // Doubles have no writer of their own, so the type 5 head and eight bytes are written
            // inline here.
            double val = (Double) object;
            a(10);
            b((byte) 5, tag);
            a.putDouble(val);
        } else if (object instanceof String) {
            a((String) object, tag);
        } else if (object instanceof Map) {
            a((Map) object, tag);
        } else if (object instanceof List) {
            // Lists reach the Collection writer through this branch; any other Collection is
            // caught by the later Collection branch.
            a((List) object, tag);
        } else if (object instanceof Norma) {
            a((Norma) object, tag);
        } else if (object instanceof byte[]) {
            a((byte[]) object, tag);
        } else if (object instanceof boolean[]) {
            // Primitive arrays other than byte[] are written as type 9 lists with each element at
            // tag 0, so each element may be narrowed separately.
            boolean[] array = (boolean[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (boolean b : array) {
                a((byte) (b ? 1 : 0), 0);
            }
        } else if (object instanceof short[]) {
            short[] array = (short[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (short n : array) {
                a(n, 0);
            }
        } else if (object instanceof int[]) {
            int[] array = (int[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (int n : array) {
                a(n, 0);
            }
        } else if (object instanceof long[]) {
            long[] array = (long[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (long n : array) {
                a(n, 0);
            }
        } else if (object instanceof float[]) {
            float[] array = (float[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (float n : array) {
                a(n, 0);
            }
        } else if (object instanceof double[]) {
            double[] array = (double[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (double n : array) {
                a(10);
                b((byte) 5, 0);
                a.putDouble(n);
            }
        } else if (object.getClass().isArray()) {
            Object[] array = (Object[]) object;
            a(8);
            b((byte) 9, tag);
            a(array.length, 0);
            for (Object obj : array) {
                a(obj, 0);
            }
        } else if (object instanceof Collection) {
            a((Collection) object, tag);
        } else {
            // Any other type, such as Character, throws LeoMinor with the class appended to the
            // message.
            LeoMinor exception = new LeoMinor(Chestnut.a("write object error: unsupport type. ").append(object.getClass())
                    .toString());
            MethodTracer.exit(40366);
            throw exception;
        }
        MethodTracer.exit(40366);
    }
}
