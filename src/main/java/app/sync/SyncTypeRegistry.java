/*
 * Static registry, filled once when the class loads, that holds two provider handlers and two
 * integer sync codes in LinkedLists. The getters return the lists themselves.
 */
package app.sync;

import app.obrenor.PrimaryObreNorProvider;
import app.obrenor.SecondaryObreNorProvider;

import java.util.LinkedList;
import java.util.List;

public class SyncTypeRegistry {
    public static final List handlers = new LinkedList();
    public static final List codes = new LinkedList();
    public static final List getCodes() {
        return codes;
    }

    public static final List getHandlers() {
        return handlers;
    }
    static {
        // The lists keep insertion order, so the secondary provider comes before the primary one.
        handlers.add(SecondaryObreNorProvider.create());
        handlers.add(PrimaryObreNorProvider.create());
        codes.add(12289);
        codes.add(12291);
    }
}
