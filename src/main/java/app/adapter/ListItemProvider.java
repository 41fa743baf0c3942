/*
 * Maps a list position to an item type by passing the non-null item there to a subclass's
 * resolveType; computeType returns 0 for any bean.
 */
package app.adapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.util.ItemTypeSource;

import java.util.List;

/**
 * 多类型的数据源
 */
public abstract class ListItemProvider extends ItemTypeSource {

    public final int getItemType(List list, int position) {
        MethodTracer.i(49511);
        Object object = list.get(position);
        // -255 for a null item
        int  type = object != null ? resolveType(object,position) : -255;
        MethodTracer.o(49511);
        return type;
    }

    public abstract int resolveType(Object object,int position);

    @Override
    public int computeType(Object bean) {
        return 0;
    }

}
