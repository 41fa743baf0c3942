package app.util4;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.utils.Pools;

/**
 * Fixed-capacity stack pool: acquire hands back the most recently released instance, and release
 * refuses duplicates.
 */
public class ObjectPool implements Pools.Pool {
    public final Object[] elements;
    public int size;

    public ObjectPool(int i) {
        boolean z = true;
        // Capacity must be at least 1; zero or a negative size throws.
        if (i <= 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("The max pool size must be > 0".toString());
        }
        this.elements = new Object[i];
    }

    public final boolean contains(Object obj) {
        int i = this.size;
        if (i > 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                // Identity comparison, so two distinct but equal objects can both sit in the pool.
                if (this.elements[i2] == obj) {
                    return true;
                }
                if (i3 >= i) {
                    return false;
                }
                i2 = i3;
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
        int i2 = i - 1;
        Object[] objArr = this.elements;
        Object obj = objArr[i2];
        // Clear the slot so the pool keeps no reference to an instance it has handed out.
        objArr[i2] = null;
        this.size = i - 1;
        return obj;
    }

    @Override // com.opensource.svgaplayer.utils.Pools.Pool
    public boolean release(Object instance) {
        MethodTracer.i(93729);
        if (!(!contains(instance))) {
            IllegalStateException illegalStateException = new IllegalStateException("Already in the pool!".toString());
            MethodTracer.o(93729);
            throw illegalStateException;
        }
        int i = this.size;
        Object[] objArr = this.elements;
        // A full pool drops the instance and reports false; it does not grow.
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
