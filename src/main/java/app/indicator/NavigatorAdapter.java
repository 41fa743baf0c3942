/*
 * Abstract adapter that supplies a navigator with a title count, one title view per index, a
 * single indicator and a per-title weight. Observers attach through registerDataSetObserver and
 * detach through unregisterDataSetObserver. After its data changes, a subclass calls
 * notifyDataSetChanged so every registered observer is told.
 */
package app.indicator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;

/**
 * 导航适配器<br>
 */
public abstract class NavigatorAdapter {
    /**
     * Holds the registered observers. The register, unregister and notify methods all delegate to
     * this one instance.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public final void registerDataSetObserver(DataSetObserver observer) {
        MethodTracer.i(50056);
        dataSetObservable.registerObserver(observer);
        MethodTracer.o(50056);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        MethodTracer.i(50057);
        dataSetObservable.unregisterObserver(observer);
        MethodTracer.o(50057);
    }

    /**
     * 获取Title的个数<br>
     */
    public abstract int getCount();

    /**
     * 创建指定位置的{@link IPagerTitleView}
     */
    public abstract IPagerTitleView createTitleView(Context context, int index);

    /**
     * 提供一个{@link IPagerIndicator}
     */
    public abstract IPagerIndicator createIndicator(Context context);

    /**
     * 返回标题权重，默认为1
     */
    public float getTitleWeight(Context context, int index) {
        // Every title gets an equal share unless a subclass overrides this, for example returning
        // 2 for a tab that should be twice as wide.
        return 1.0f;
    }

    public final void notifyDataSetChanged() {
        MethodTracer.i(50058);
        dataSetObservable.notifyChanged();
        MethodTracer.o(50058);
    }
}
