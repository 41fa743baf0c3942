/*
 * Base wheel adapter that keeps registered DataSetObservers in a list and supplies no empty item
 * view.
 */
package app.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.wight.citypicker.wheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class ObservableWheelAdapter implements WheelViewAdapter {
    /**
     * Created on first registration and null until then.
     */
    public List observers = null;

    @Override
    public View getEmptyItem(View view, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        MethodTracer.i(59026);
        if (this.observers == null) {
            this.observers = new LinkedList();
        }
        // Duplicates are allowed, so an observer registered twice stays registered once after a
        // single unregister.
        this.observers.add(observer);
        MethodTracer.o(59026);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        MethodTracer.i(59027);
        List list = this.observers;
        // Unregistering before any registration is a no-op.
        if (list != null) {
            list.remove(observer);
        }
        MethodTracer.o(59027);
    }
}
