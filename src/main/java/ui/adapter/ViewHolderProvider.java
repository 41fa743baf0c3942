/*
 * Supplies view holders to the multi-adapter: create overrides the ItemProvider hook and delegates
 * to createViewHolder, which by default wraps the view in a plain LzViewHolder and ignores parent.
 * Subclasses can override createViewHolder to return their own LzViewHolder while create stays the
 * same.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

public abstract class ViewHolderProvider extends ItemProvider {
    @Override
    public BaseViewHolder create(View view, ViewGroup parent) {
        MethodTracer.i(49549);
        LzViewHolder vh = createViewHolder(view, parent);
        MethodTracer.o(49549);
        return vh;
    }

    public LzViewHolder createViewHolder(View view, ViewGroup parent){
        MethodTracer.i(49548);
        LzViewHolder vh = new LzViewHolder(view);
        MethodTracer.o(49548);
        return vh;
    }
}
