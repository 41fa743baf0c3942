package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Gathers elements into one ArrayList: add appends a single value, and addSpread flattens an
 * array, collection, iterable or iterator in iteration order; size and toArray then read the
 * result.
 */
public class SpreadBuilder {
    public final ArrayList<Object> list;

    /**
     * The size is only an initial capacity; the list starts empty and grows past it as needed.
     */
    public SpreadBuilder(int size) {
        list = new ArrayList<>(size);
    }

    public void add(Object element) {
        list.add(element);
    }

    public void addSpread(Object spreadArgument) {
        // A null argument adds nothing rather than throwing.
        if (spreadArgument == null)
            return;

        if (spreadArgument instanceof Object[]) {
            Object[] elements = (Object[]) spreadArgument;

            // An empty array skips the capacity change.
            if (elements.length > 0) {
                // Grows capacity once, so appending five elements to three needs room for eight
                // without repeated resizing.
                list.ensureCapacity(list.size() + elements.length);
                Collections.addAll(list, elements);
            }
        } else if (spreadArgument instanceof Collection) {
            list.addAll((Collection<?>) spreadArgument);
        } else if (spreadArgument instanceof Iterable) {
            for (Object element: (Iterable<?>) spreadArgument) {
                list.add(element);
            }
        } else if (spreadArgument instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) spreadArgument;
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        } else {
            // Any other type, including a primitive array such as int[] that is not an Object[],
            // is rejected.
            throw new UnsupportedOperationException("Don't know how to spread " + spreadArgument.getClass());
        }
    }

    public int size() {
        return list.size();
    }

    /**
     * Fills the given array if it is large enough, otherwise allocates a new one of the same
     * runtime type.
     */
    public Object[] toArray(Object[] values) {
        return list.toArray(values);
    }
}
