/*
 * Toggles loading, error and empty placeholder views inside a BaseViewHolder according to an int
 * state. Subclasses supply the layout and the three view ids. Callers set the state with setState
 * and then call applyState, which sets at most one of the three to visible and hides the others.
 * An empty view id of 0 means there is no empty view: its visibility is never set, and
 * isPlaceholderShown reports true.
 */
package ui.placeholder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;

/**
 * Loading占位视图的状态控制器
 */
public abstract class LoadingStateController {
    /**
     * Starts at 1, the all-hidden case of applyState; setState stores any int without checking it.
     */
    public int state = 1;
    /**
     * Returned by isPlaceholderShown when an empty view exists; nothing in this class changes it.
     */
    public boolean placeholderVisible = false;

    public LoadingStateController() {
    }

    /**
     * @return 占位布局ID
     */
    public abstract int getLayoutRes();

    /**
     * @return 加载中视图的ID
     */
    public abstract int getLoadingViewId();

    /**
     * @return 加载出错视区的ID
     */
    public abstract int getErrorViewId();

    /**
     * @return 空占位布局的ID
     */
    public abstract int getEmptyViewId();


    public void applyState(BaseViewHolder viewHolder) {
        MethodTracer.i(49534);
        switch (state) {
            case 1:
                // 全部隐藏
                setLoadingViewVisible(viewHolder, false);
                setErrorViewVisible(viewHolder, false);
                setEmptyViewVisible(viewHolder, false);
                break;
            case 2:
                // 只显示加载中视图
                setLoadingViewVisible(viewHolder, true);
                setErrorViewVisible(viewHolder, false);
                setEmptyViewVisible(viewHolder, false);
                break;
            case 3:
                // 只显示加载出错视图
                setLoadingViewVisible(viewHolder, false);
                setErrorViewVisible(viewHolder, true);
                setEmptyViewVisible(viewHolder, false);
                break;
            case 4:
                // 只显示空占位视图
                setLoadingViewVisible(viewHolder, false);
                setErrorViewVisible(viewHolder, false);
                setEmptyViewVisible(viewHolder, true);
                break;
            // Values outside 1 to 4 leave every view's visibility as it was.
            default:
                break;
        }
        MethodTracer.o(49534);
    }

    public int getState() {
        return this.state;
    }

    /**
     * @return 占位视图是 隐藏/不存在
     */
    public final boolean isPlaceholderShown() {
        MethodTracer.i(49538);
        // With no empty view configured, the placeholder counts as shown whatever
        // placeholderVisible holds.
        if (getEmptyViewId() == 0) {
            MethodTracer.o(49538);
            return true;
        }
        MethodTracer.o(49538);
        return placeholderVisible;
    }

    public void setState(int state) {
        this.state = state;
    }

    public final void setLoadingViewVisible(BaseViewHolder viewHolder, boolean visible) {
        MethodTracer.i(49535);
        viewHolder.setVisible(getLoadingViewId(), visible);
        MethodTracer.o(49535);
    }

    public final void setErrorViewVisible(BaseViewHolder viewHolder, boolean visible) {
        MethodTracer.i(49536);
        viewHolder.setVisible(getErrorViewId(), visible);
        MethodTracer.o(49536);
    }

    public final void setEmptyViewVisible(BaseViewHolder viewHolder, boolean visible) {
        MethodTracer.i(49537);
        int emptyViewId = getEmptyViewId();
        // Only the empty view has this guard for id 0; the loading and error setters pass their
        // ids straight to setVisible.
        if (emptyViewId != 0) {
            viewHolder.setVisible(emptyViewId, visible);
        }
        MethodTracer.o(49537);
    }
}
