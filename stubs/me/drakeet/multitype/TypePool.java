// Stand-in for MultiType 2's TypePool (me.drakeet.multitype), which no registry serves.
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered item classes and their binders; the index of a class here is its view type.
 */
public class TypePool {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();

    /** Registering a class again replaces its binder and keeps its view type. */
    public void register(Class<?> clazz, ItemViewBinder<?, ?> binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    /** The exact class first, else the first registered superclass or interface; -1 if none. */
    public int indexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    public ItemViewBinder<?, ?> getItemViewBinder(int index) {
        return binders.get(index);
    }
}
