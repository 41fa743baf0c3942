package com.zentezo.hy.basic.ui.multiadapter.util;

import android.util.SparseIntArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public abstract class ItemTypeSource {
    /**
     * Whether a register* method was called
     */
    public boolean registered;
    /**
     * Whether the other register mode is in use
     */
    public boolean twoRegisterMode;
    /**
     * The map of type register
     */
    public SparseIntArray types;

    public ItemTypeSource(SparseIntArray types) {
        this.types = types;
    }

    public ItemTypeSource() {

    }

    /**
     * Registers a mapping from supportType to layoutId
     */
    public ItemTypeSource register(int supportType, int layoutId) {
        MethodTracer.i(49554);
        // Set before the mode check, so it stays true even when the check throws.
        registered = true;
        checkNotTwoRegisterMode(this.twoRegisterMode);
        putTypeMapping(supportType, layoutId);
        MethodTracer.o(49554);
        return this;
    }

    public final void putTypeMapping(int supportType, int layoutId) {
        MethodTracer.i(49552);
        // Created lazily, so sources built with the no-arg constructor can still register.
        if (types == null) types = new SparseIntArray();
        // Registering the same supportType again replaces its earlier layoutId.
        types.put(supportType, layoutId);
        MethodTracer.o(49552);
    }

    /**
     * Check whether the two register modes are mixed
     *
     * twoRegisterMode  Whether in two register modes
     */
    public final void checkNotTwoRegisterMode(boolean twoRegisterMode) {
        MethodTracer.i(49555);
        if (twoRegisterMode) {
            RuntimeException exception = new RuntimeException("Don't mess two register mode");
            MethodTracer.o(49555);
            throw exception;
        }
        MethodTracer.o(49555);
    }

    /**
     * Only called from typeOfItem with a non-null item.
     */
    public abstract int computeType(Object item);

    /**
     * Returns converted type for data
     * data Data
     * position   Data position
     * Returns -255 for a null item
     */
    public final int typeOfItem(List data, int position) {
        MethodTracer.i(49550);
        // An out-of-range position throws here, before any null handling.
        Object item = data.get(position);
        int typeOfItem = item == null ? -255 : computeType(item);
        MethodTracer.o(49550);
        return typeOfItem;
    }

    /**
     * Returns the value registered for supportType, or -404 if none
     */
    public final int getMappedType(int supportType) {
        MethodTracer.i(49551);
        // Throws NullPointerException if nothing was registered and no map was passed to the
        // constructor.
        int anInt = types.get(supportType, -404);
        MethodTracer.o(49551);
        return anInt;
    }

}
