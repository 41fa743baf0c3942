/*
 * Fixed-capacity stack pool implementing the svgaplayer Pools.Pool interface. Slots 0 to size-1 of
 * elements hold the released objects. release pushes at index size after an identity duplicate
 * check, and acquire pops from the top and clears that slot. The fields are plain and have no
 * synchronization, and only release is traced.
 */
package app.util4;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.utils.Pools;

public class ObjectPool implements Pools.Pool {
    /**
     * The array length is fixed at construction as the capacity; slots from size upward are null.
     */
    public final Object[] elements;
    public int size;

    /**
     * A size of zero or below throws IllegalArgumentException; a new pool starts empty with size
     * 0.
     */
    public ObjectPool(int maxPoolSize) {
        boolean isValidSize = true;
        if (maxPoolSize <= 0) {
            isValidSize = false;
        }
        if (!isValidSize) {
            throw new IllegalArgumentException("The max pool size must be > 0".toString());
        }
        this.elements = new Object[maxPoolSize];
    }

    /**
     * Uses == identity rather than equals, and scans only the first size slots; an empty pool
     * returns false without touching the array.
     */
    public final boolean contains(Object obj) {
        int i = this.size;
        if (i > 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                if (this.elements[index] == obj) {
                    return true;
                }
                if (nextIndex >= i) {
                    return false;
                }
                index = nextIndex;
            }
        } else {
            return false;
        }
    }

    @Override // com.opensource.svgaplayer.utils.Pools.Pool
    public Object acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        // Example: with size 3, the method returns elements[2], nulls that slot so the pool drops
        // its reference, and leaves size at 2. An empty pool returns null.
        int lastIndex = i - 1;
        Object[] objArr = this.elements;
        Object obj = objArr[lastIndex];
        objArr[lastIndex] = null;
        this.size = i - 1;
        return obj;
    }

    @Override // com.opensource.svgaplayer.utils.Pools.Pool
    public boolean release(Object instance) {
        MethodTracer.i(93729);
        // The double negation is true when the instance is already pooled, which throws
        // IllegalStateException after closing the tracer.
        if (!(!contains(instance))) {
            IllegalStateException illegalStateException = new IllegalStateException("Already in the pool!".toString());
            MethodTracer.o(93729);
            throw illegalStateException;
        }
        int i = this.size;
        Object[] objArr = this.elements;
        if (i >= objArr.length) {
            MethodTracer.o(93729);
            return false;
        }
        objArr[i] = instance;
        this.size = i + 1;
        MethodTracer.o(93729);
        return true;
    }
}
