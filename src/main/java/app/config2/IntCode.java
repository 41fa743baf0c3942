/*
 * Immutable wrapper around an int code, with shared constants for codes 0 through 4. Equality and
 * hashing depend only on the code, so new IntCode(2) equals TWO and has the same hash.
 */
package app.config2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Arrays;

// 整数码类
public final class IntCode {
    public static final IntCode ZERO = new IntCode(0);
    public static final IntCode ONE = new IntCode(1);
    public static final IntCode TWO = new IntCode(2);
    public static final IntCode THREE = new IntCode(3);
    public static final IntCode FOUR = new IntCode(4);

    public final int code;

    public IntCode(int code) {
        this.code = code;
    }

    // 哈希值生成逻辑
    public final int hashOf(Object... objs) {
        MethodTracer.i(144879);
        // Arrays.hashCode over the varargs array; a null array gives 0, and one element e gives 31
        // + e's hash.
        int hash = Arrays.hashCode(objs);
        MethodTracer.o(144879);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        MethodTracer.i(144877);
        boolean result = true;

        if (this == obj) {
            MethodTracer.o(144877);
            return result;
        }
        Class<?> clazz = null;

        if (obj != null) {
            clazz = obj.getClass();
        }
        // Compares exact classes: a null argument leaves clazz null, and that yields false here.
        if (IntCode.class != clazz) {
            MethodTracer.o(144877);
            return false;
        }
        IntCode other = (IntCode) obj;
        result = this.code == other.code;
        MethodTracer.o(144877);
        return result;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(144878);
        // The int is boxed into a one-element array, so the hash is 31 + code; for TWO that is 33.
        int result = this.hashOf(this.code);
        MethodTracer.o(144878);
        return result;
    }
}
