/*
 * Supplies wheel item text from a list: CharSequence items are returned as they are, any other
 * item through toString, and out-of-range indices give null. The list is kept by reference, so
 * later changes to it show in both count and text.
 */
package app.wheel;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class ListWheelAdapter extends AbstractWheelTextAdapter {
    public List items;

    public ListWheelAdapter(Context context, List<Object> items) {
        super(context);
        this.items = items;
    }

    @Override // app.wheel.AbstractWheelTextAdapter
    public CharSequence getItemText(int index) {
        MethodTracer.i(59035);
        if (index < 0 || index >= this.items.size()) {
            MethodTracer.o(59035);
            return null;
        }
        Object item = this.items.get(index);
        if (item instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) item;
            MethodTracer.o(59035);
            return charSequence;
        }
        // A null element reaches here and throws NullPointerException.
        String text = item.toString();
        MethodTracer.o(59035);
        return text;
    }

    @Override // com.dorvinia.lizhi.miletro.wight.citypicker.wheel.adapters.WheelViewAdapter
    public int getItemsCount() {
        MethodTracer.i(59036);
        int size = this.items.size();
        MethodTracer.o(59036);
        return size;
    }
}
