/*
 * Turns a RecyclerView-based pager into a looping pager that snaps to whole pages. attachViewPager
 * adds a scroll listener, schedules a one-time jump to initPosition after the next global layout,
 * and attaches a PagerSnapHelper. The adapter position of the snapped view is taken as the current
 * position. With looping enabled, each settled scroll state moves a position outside the middle
 * block [real, 2 × real) by one real count, without animation. Listeners receive the page as
 * position modulo the real count.
 */
package ui.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.adapter.CBPageAdapter;
import com.zentezo.hy.common.ui.widget.convenientbanner.listener.OnPageChangeListener;
import com.zentezo.hy.common.ui.widget.convenientbanner.view.CBLoopViewPager;

public class LoopPagerHelper {
    public PagerSnapHelper snapHelper;
    /**
     * baseOffset and extraOffset are summed into the pixel offset that jumpToPosition passes to
     * scrollToPositionWithOffset. Both start at 0.
     */
    public int baseOffset = 0;
    public int extraOffset = 0;

    /**
     * Read when the first global layout after attachViewPager fires, so setInitPosition must be
     * called before then to take effect.
     */
    public int initPosition;
    public CBLoopViewPager viewPager;
    public OnPageChangeListener pageChangeListener;

    public LoopPagerHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void attachViewPager(CBLoopViewPager viewPager) {
        MethodTracer.onMethodEnter(45126);
        // A null pager leaves the helper unattached. jumpToPosition and selectPositionWithSmooth
        // then return early.
        if (viewPager == null) {
            MethodTracer.onMethodExit(45126);
            return;
        }
        this.viewPager = viewPager;

        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodTracer.onMethodEnter(45122);
                super.onScrollStateChanged(recyclerView, newState);
                // Example with realAdapterSize 5: a snapped position of 3 becomes 8, and 12
                // becomes 7. Each is jumped to without animation. The listener then gets 8 % 5 = 3
                // or 7 % 5 = 2.
                int position = getCurrentPosition();
                CBPageAdapter adapter = (CBPageAdapter) viewPager.getAdapter();
                int realAdapterSize = adapter.getRealCount();
                // 实现循环列表
                if (adapter.isLoopEnabled()) {
                    // 向右滑到最左边，恢复至中段位置
                    if (position < realAdapterSize) {
                        position += realAdapterSize;
                        selectPosition(position);
                        // 向左滑到最右边，恢复至中段位置
                    } else if (position >= realAdapterSize * 2) {
                        position -= realAdapterSize;
                        selectPosition(position);
                    }
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onScrollStateChanged(recyclerView, newState);
                    // Skips onPageSelected for an empty adapter, avoiding modulo by zero.
                    if (realAdapterSize != 0) {
                        pageChangeListener.onPageSelected(position % realAdapterSize);
                    }
                }
                MethodTracer.onMethodExit(45122);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodTracer.onMethodEnter(45123);
                super.onScrolled(recyclerView, dx, dy);
                if (pageChangeListener != null) {
                    pageChangeListener.onScrolled(recyclerView, dx, dy);
                }

                onScrollSettled();
                MethodTracer.onMethodExit(45123);
            }
        });

        // 初始位置可能不在第0位（中间位置），需要矫正
        scheduleInitialScroll();
        snapHelper.attachToRecyclerView(viewPager);
        MethodTracer.onMethodExit(45126);
    }

    /**
     * 获取当前位置
     */
    public int getCurrentPosition() {
        // Returns 0 when no view is snapped. It also returns 0 when a null, such as an unattached
        // pager or missing layout manager, raises NullPointerException.
        MethodTracer.onMethodEnter(45131);
        int ret = 0;
        try {
            RecyclerView.LayoutManager layoutManager = viewPager.getLayoutManager();
            View view = snapHelper.findSnapView(layoutManager);
            if (view == null) {
                MethodTracer.onMethodExit(45131);
                return 0;
            }
            ret = layoutManager.getPosition(view);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(45131);
        return ret;
    }

    // 当前位置对应的真实位置
    public int getRealPosition() {
        MethodTracer.onMethodEnter(45132);
        CBPageAdapter adapter = (CBPageAdapter) viewPager.getAdapter();
        int realAdapterSize = adapter.getRealCount();
        // An empty adapter returns 0 to avoid modulo by zero. For example, size 4 and current
        // position 9 give 9 % 4 = 1.
        if (realAdapterSize == 0) {
            MethodTracer.onMethodExit(45132);
            return 0;
        }
        int ret = getCurrentPosition() % realAdapterSize;
        MethodTracer.onMethodExit(45132);
        return ret;
    }

    /**
     * 初始位置矫正
     */
    public final void scheduleInitialScroll() {
        MethodTracer.onMethodEnter(45127);
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodTracer.onMethodEnter(45124);
                // Removed before jumping, so the layout the jump causes does not trigger this
                // again.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                jumpToPosition(initPosition);
                MethodTracer.onMethodExit(45124);
            }
        });
        MethodTracer.onMethodExit(45127);
    }

    public final void onScrollSettled() {
        // 默认空实现
    }

    /**
     * 位置矫正
     */
    public void jumpToPosition(int position) {
        MethodTracer.onMethodEnter(45130);
        if (viewPager == null) {
            MethodTracer.onMethodExit(45130);
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) viewPager.getLayoutManager();
        // Jumps with no animation and places the target page at baseOffset + extraOffset pixels
        // from the start edge.
        linearLayoutManager.scrollToPositionWithOffset(position, baseOffset + extraOffset);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.onMethodEnter(45125);
                onScrollSettled();
                MethodTracer.onMethodExit(45125);
            }
        });
        MethodTracer.onMethodExit(45130);
    }

    /**
     * 变更选中，不带过渡动画
     */
    public void selectPosition(int position) {
        MethodTracer.onMethodEnter(45128);
        selectPositionWithSmooth(position, false);
        MethodTracer.onMethodExit(45128);
    }

    /**
     * 变更选中
     */
    public void selectPositionWithSmooth(int position, boolean smooth) {
        MethodTracer.onMethodEnter(45129);
        if (viewPager == null) {
            MethodTracer.onMethodExit(45129);
            return;
        }
        if (smooth) {
            // The smooth path ignores baseOffset and extraOffset; only the jump path applies them.
            viewPager.smoothScrollToPosition(position);
        } else {
            jumpToPosition(position);
        }
        MethodTracer.onMethodExit(45129);
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    public void setPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
